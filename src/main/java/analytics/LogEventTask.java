/*
 * Queues an app event for later. run fetches the AnalyticsService from the holder and records the
 * event with origin app under the given app id.
 */
package analytics;

import android.os.Bundle;

import app.support.TypedHolder;

public class LogEventTask implements Runnable {
    public final TypedHolder holder;
    public final String appId;
    public final String eventName;
    public final Bundle params;

    public LogEventTask(TypedHolder holder, String appId, String eventName, Bundle params) {
        this.holder = holder;
        this.appId = appId;
        this.eventName = eventName;
        // Copied so later changes to the caller's bundle do not reach the queued event.
        this.params = params == null ? new Bundle() : new Bundle(params);
    }

    @Override
    public void run() {
        AnalyticsService service = (AnalyticsService) holder.getValue();
        // The timestamp is taken when run executes, not when the task is built, so any queue delay
        // shifts it.
        long now = service.clock().currentTimeMillis();
        service.processEventForApp(new Event(eventName, new EventParams(params), "app", now), appId);
    }
}
