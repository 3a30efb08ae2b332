// Stand-in for the media library's event time: a its period.
package com.google.android.gms.internal.ads;

public class KG {
    public final mI a;

    public KG(mI a) {
        this.a = a;
    }
}
