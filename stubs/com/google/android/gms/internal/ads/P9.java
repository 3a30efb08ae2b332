// Stand-in for the ads SDK's /requestReload handler: keeps what it is built with.
package com.google.android.gms.internal.ads;

public class P9 {
    public final Object[] args;

    public P9(Object... args) {
        this.args = args;
    }
}
