// Stand-in for an ads SDK listener: a its kind, b its target.
package com.google.android.gms.internal.ads;

public class Gv {
    public final int a;
    public final Object b;

    public Gv(int a, Object b) {
        this.a = a;
        this.b = b;
    }
}
