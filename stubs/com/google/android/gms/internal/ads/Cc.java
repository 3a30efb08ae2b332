// Stand-in for the ads SDK's report collector: a the report builder, h its lock.
package com.google.android.gms.internal.ads;

public class Cc {
    public final FD a = new FD(new hF());
    public final Object h = new Object();
}
