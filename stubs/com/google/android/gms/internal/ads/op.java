// Stand-in for an ads SDK callback (a its kind): a(value) hands the value to its Ce.
package com.google.android.gms.internal.ads;

public class op {
    public final int kind;
    public final Ce b;

    public op(int kind, Ce b) {
        this.kind = kind;
        this.b = b;
    }

    public void a(Object value) {
        b.a(value);
    }
}
