/*
 * A single callback that logs a named event with bundle parameters for an app id.
 */
package analytics;

import android.os.Bundle;

public interface EventLogger {
    void logEventToAnalytics(String appId, String eventName, Bundle params);
}
