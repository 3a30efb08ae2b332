// Stand-in for the ads SDK's query builder (context and request data; p hands it to a callback), which also carries the chosen storage ciphers.
package com.google.android.gms.internal.ads;

import adcallback.QueryCallback;
import adsinternal.RequestData;
import android.content.Context;
import ciphers.KeyCipher;
import ciphers.StorageCipher;

public class zb {
    public final Context a;
    public final RequestData b;
    public KeyCipher N;
    public StorageCipher O;

    public zb(Context a, RequestData b) {
        this.a = a;
        this.b = b;
    }

    public void p(QueryCallback callback) {
        callback.a(this);
    }
}
