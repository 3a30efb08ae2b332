/*
 * Holds the remote service for a host and the time it was last used.
 */
package analytics;

import android.os.SystemClock;

public class ServiceConnector {
    public final AnalyticsHost host;
    public RemoteService remoteService;
    public long lastUsed;

    public ServiceConnector(AnalyticsHost host, RemoteService remoteService) {
        this.host = host;
        this.remoteService = remoteService;
    }

    public void markServiceUsed() {
        // elapsedRealtime keeps counting through sleep and ignores wall-clock changes.
        lastUsed = SystemClock.elapsedRealtime();
    }
}
