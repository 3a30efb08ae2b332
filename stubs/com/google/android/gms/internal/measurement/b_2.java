// Stand-in for the measurement event editor's event: a name, a timestamp and a params map.
package com.google.android.gms.internal.measurement;

import java.util.Map;
import java.util.Objects;

public class b_2 {
    public final String a;
    public final long b;
    public final Map<String, Object> c;

    public b_2(String a, long b, Map<String, Object> c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof b_2 && a.equals(((b_2) o).a) && b == ((b_2) o).b && c.equals(((b_2) o).c);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c);
    }
}
