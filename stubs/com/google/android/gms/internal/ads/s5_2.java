// Stand-in for the ads SDK's activity tracker: M its context.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class s5_2 {
    public Context M;
}
