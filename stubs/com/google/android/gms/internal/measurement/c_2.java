// Stand-in for the measurement event editor's state: the event as received (a), as edited (b), events created (c).
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;

public class c_2 {
    public b_2 a;
    public b_2 b;
    public final ArrayList<b_2> c = new ArrayList<>();
}
