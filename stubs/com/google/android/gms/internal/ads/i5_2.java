// Stand-in for the ads SDK's clearcut logger stub class: L its marker.
package com.google.android.gms.internal.ads;

public class i5_2 {
    public static int L;
}
