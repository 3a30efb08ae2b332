/*
 * Bundles the shared analytics collaborators (log, preferences, identity cache, reporter and
 * clock). Its static checks throw IllegalStateException when a piece is null, each with its own
 * message.
 */
package analytics;

import android.content.Context;

import time.Clock;

public class AnalyticsHost {
    public AnalyticsLog log = new AnalyticsLog();
    public AppPreferences preferences;
    public IdentityCache identityCache = new IdentityCache();
    public ServiceReporter reporter = new ServiceReporter();
    public Clock clock = new Clock();

    public AnalyticsHost(Context context) {
        // The preferences live in the private SharedPreferences file named analytics, so other
        // apps cannot read them.
        preferences = new AppPreferences(context.getSharedPreferences("analytics", Context.MODE_PRIVATE));
    }

    public static void ensureLog(Object log) {
        if (log == null) throw new IllegalStateException("Log not created");
    }

    public static void ensureComponent(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }

    public static void ensureService(Object service) {
        if (service == null) throw new IllegalStateException("Service not created");
    }
}
