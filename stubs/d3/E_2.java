// Stand-in for the ads SDK's UI utilities: l the main-looper Handler.
package d3;

import android.os.Handler;
import android.os.Looper;

public final class E_2 {
    public static final Handler l = new Handler(Looper.getMainLooper());
}
