// Stand-in for the ads SDK's thread utilities: v runs what it is given.
package com.google.android.gms.internal.ads;

public final class Yi {
    public static void v(Runnable r) {
        r.run();
    }
}
