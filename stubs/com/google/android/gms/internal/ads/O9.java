// Stand-in for the ads SDK's /jsLoaded handler: keeps what it is built with.
package com.google.android.gms.internal.ads;

public class O9 {
    public final Object[] args;

    public O9(Object... args) {
        this.args = args;
    }
}
