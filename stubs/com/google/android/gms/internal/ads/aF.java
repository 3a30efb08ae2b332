// Stand-in for the ads SDK's screenshot message: each setter keeps its value in the field of its name.
package com.google.android.gms.internal.ads;

public class aF {
    public tD z;
    public boolean A;
    public boolean B;

    public static FD y() {
        return new FD(new aF());
    }

    public static void z(aF m, tD bytes) {
        m.z = bytes;
    }

    public static void A(aF m) {
        m.A = true;
    }

    public static void B(aF m) {
        m.B = true;
    }
}
