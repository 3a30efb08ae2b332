// Stand-in for the ads SDK's failure event; a future takes it as its failure.
package com.google.android.gms.internal.ads;

public class h3_2 extends Exception {
    public h3_2(String message) {
        super(message);
    }
}
