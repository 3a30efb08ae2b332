// Stand-in for the ads SDK's ad event listener: keeps each call, {name, args} for a and {"c0"} for c0.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ue implements F9 {
    public final List<Object[]> calls = new ArrayList<>();

    public void a(String name, Map args) {
        calls.add(new Object[] {name, args});
    }

    public void c0() {
        calls.add(new Object[] {"c0"});
    }
}
