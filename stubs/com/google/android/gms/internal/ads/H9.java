// Stand-in for the ads SDK's load runnable: loads its content into its engine in its mode.
package com.google.android.gms.internal.ads;

public class H9 implements Runnable {
    public final J9 a;
    public final String b;
    public final int c;

    public H9(J9 a, String b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public void run() {
        a.content = b;
        a.mode = c;
    }
}
