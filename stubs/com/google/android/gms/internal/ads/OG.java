// Stand-in for the media library's analytics collector: d its period tracker (P the reading period), j(period) the
// event time, i keeps each {time, flag, event}.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class OG {
    public final Tracker d = new Tracker();
    public final List<Object[]> events = new ArrayList<>();

    public KG j(mI period) {
        return new KG(period);
    }

    public void i(KG time, int flag, mx event) {
        events.add(new Object[] {time, flag, event});
    }

    public static class Tracker {
        public mI P;
    }
}
