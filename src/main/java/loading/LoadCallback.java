/*
 * Told when a load task completes, is canceled or fails. On failure it returns a RetryAction that
 * decides, given the error count, whether to retry.
 */
package loading;

import java.io.IOException;
import retry.RetryAction;

public interface LoadCallback {
    void onLoadCompleted(LoadTask task, long elapsedRealtimeMs, long loadDurationMs);

    void onLoadCanceled(LoadTask task, long elapsedRealtimeMs, long loadDurationMs, boolean released);

    RetryAction onLoadError(LoadTask task, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount);
}
