// Stand-in for the ads SDK's cache class: f0 its shared counter.
package com.google.android.gms.internal.ads;

import java.util.concurrent.atomic.AtomicInteger;

public class le {
    public static final AtomicInteger f0 = new AtomicInteger();
}
