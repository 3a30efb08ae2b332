/*
 * Says whether a failed load should be retried.
 */
package retry;

public class RetryAction {
    public final boolean retry;

    public RetryAction(boolean retry) {
        this.retry = retry;
    }
}
