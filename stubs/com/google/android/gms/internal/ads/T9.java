// Stand-in for the ads SDK's JavaScript engine future: r fails it and keeps where, q completes it without an engine.
package com.google.android.gms.internal.ads;

public class T9 extends nd {
    public String site;

    public void r(String site, Throwable e) {
        this.site = site;
        c(e);
    }

    public void q() {
        b(null);
    }
}
