// Stand-in for a media library event: its time and load event.
package com.google.android.gms.internal.ads;

public class mx {
    public final KG a;
    public final LF b;

    public mx(KG a, LF b) {
        this.a = a;
        this.b = b;
    }
}
