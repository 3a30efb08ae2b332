// Stand-in for the measurement SDK's null check.
package com.google.android.gms.internal.measurement;

public final class j2_2 {
    public static void g(Object value, String message) {
        if (value == null) throw new NullPointerException(message);
    }
}
