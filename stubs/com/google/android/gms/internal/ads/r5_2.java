// Stand-in for the ads SDK's fetched content: args its settings, k its score, finished the b() calls.
package com.google.android.gms.internal.ads;

import java.util.Arrays;

public class r5_2 {
    public final Object[] args;
    public int k;
    public int finished;

    public r5_2(Object... args) {
        this.args = args;
    }

    public void b() {
        finished++;
    }

    public boolean equals(Object o) {
        return o instanceof r5_2 && Arrays.equals(args, ((r5_2) o).args);
    }

    public int hashCode() {
        return Arrays.hashCode(args);
    }
}
