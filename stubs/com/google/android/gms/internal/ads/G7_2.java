// Stand-in for the ads SDK's client flags: q() answers the flag's value, false unless set.
package com.google.android.gms.internal.ads;

public final class G7_2 {
    public static final G7_2 a = new G7_2(), b = new G7_2();
    public Object v = false;

    public Object q() {
        return v;
    }
}
