/*
 * Passes the view to the update's a method and does nothing else.
 */
package viewcompat;

import android.view.View;

import com.google.android.gms.internal.ads.zj;

public final class ViewHelper {
    public static void applyTo(View view, zj update) {
        update.a(view);
    }
}
