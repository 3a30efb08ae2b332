// Stand-in for the ads SDK's content queue: O the queued content, N its lock.
package com.google.android.gms.internal.ads;

import java.util.LinkedList;

public class l3_2 {
    public final Object N = new Object();
    public final LinkedList<r5_2> O = new LinkedList<>();

    public void c(r5_2 content) {
        synchronized (N) {
            O.add(content);
        }
    }
}
