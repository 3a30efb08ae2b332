// Stand-in for the fragment store: finds a fragment by its who id.
package com.google.android.gms.internal.ads;

import androidx.fragment.app.r_2;
import java.util.HashMap;

public class Kc {
    public final HashMap<String, r_2> fragments = new HashMap<>();

    public r_2 p(String who) {
        return fragments.get(who);
    }
}
