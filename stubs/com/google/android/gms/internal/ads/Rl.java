// Stand-in for the ads SDK's stats holder: a the stats by name.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public class Rl {
    public final Map<String, Object> a = new HashMap<>();
}
