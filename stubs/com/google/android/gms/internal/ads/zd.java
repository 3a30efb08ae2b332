// Stand-in for the ads SDK's playback listener: counts g() calls.
package com.google.android.gms.internal.ads;

public class zd implements vd {
    public int notified;

    public void g() {
        notified++;
    }
}
