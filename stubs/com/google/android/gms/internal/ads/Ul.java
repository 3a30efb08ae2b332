// Stand-in for the ads SDK's parameter reporter: a base map, and the maps it is told to report.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Ul {
    public final Map<String, String> a;
    public final List<Map<String, String>> reported = new ArrayList<>();
    public final List<Boolean> flags = new ArrayList<>();

    public Ul(Map<String, String> a) {
        this.a = a;
    }

    public void b(Map<String, String> map, boolean flag) {
        reported.add(map);
        flags.add(flag);
    }
}
