// Stand-in for the ads SDK's delayed engine check: keeps what it is built with and counts its runs.
package com.google.android.gms.internal.ads;

public class M9 implements Runnable {
    public final Object[] args;
    public int runs;

    public M9(Object... args) {
        this.args = args;
    }

    public void run() {
        runs++;
    }
}
