// Stand-in for the ads SDK's overlay opener: a its context.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zzbrw {
    public Context a;
}
