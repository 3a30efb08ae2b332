// Stand-in for a media library listener event: a its value.
package com.google.android.gms.internal.ads;

public class YF {
    public final Vd a;

    public YF(Vd a) {
        this.a = a;
    }
}
