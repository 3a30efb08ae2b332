package analytics;

import android.webkit.CookieManager;

public class CookieHelper {
    /** Null when the device has no usable WebView. */
    public static CookieManager getCookieManager() {
        try {
            return CookieManager.getInstance();
        } catch (Exception e) {
            return null;
        }
    }
}
