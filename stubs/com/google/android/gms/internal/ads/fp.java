// Stand-in for the media library's utilities: a the SDK level.
package com.google.android.gms.internal.ads;

import android.os.Build;

public final class fp {
    public static final int a = Build.VERSION.SDK_INT;
}
