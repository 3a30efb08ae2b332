// Stand-in for the ads SDK's report message: K the image set on it.
package com.google.android.gms.internal.ads;

public class hF {
    public aF K;

    public static void K(hF m, aF image) {
        m.K = image;
    }
}
