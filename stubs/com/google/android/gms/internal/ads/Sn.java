// Stand-in for an ads SDK session: f its pending value, d the target told when it is delivered.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class Sn {
    public a3.o_2 f;
    public Target d;

    // Keeps each value p0 is given.
    public static class Target {
        public final List<Object> p0 = new ArrayList<>();

        public void p0(Object value) {
            p0.add(value);
        }
    }
}
