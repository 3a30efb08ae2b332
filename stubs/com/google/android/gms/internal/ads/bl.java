// Stand-in for the media library's listener set: i queues {flag, event}, h flushes the queue into sent.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class bl {
    public final List<Object[]> queued = new ArrayList<>();
    public final List<Object[]> sent = new ArrayList<>();

    public void i(int flag, Object event) {
        queued.add(new Object[] {flag, event});
    }

    public void h() {
        sent.addAll(queued);
        queued.clear();
    }
}
