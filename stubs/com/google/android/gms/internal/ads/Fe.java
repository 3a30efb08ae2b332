// Stand-in for an ads SDK runnable: hands its value to its callback.
package com.google.android.gms.internal.ads;

public class Fe implements Runnable {
    public final a3.o_2 a;
    public final int kind;
    public final op c;

    public Fe(a3.o_2 a, int kind, op c) {
        this.a = a;
        this.kind = kind;
        this.c = c;
    }

    public void run() {
        c.a(a);
    }
}
