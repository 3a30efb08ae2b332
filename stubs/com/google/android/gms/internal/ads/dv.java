// Stand-in for the ads SDK's ad-event listener.
package com.google.android.gms.internal.ads;

public interface dv {
    void r(String message, int code, String detail, boolean flag);
}
