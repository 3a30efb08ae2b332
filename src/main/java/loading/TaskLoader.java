/*
 * Holds a shared RetryAction whose retry flag is false.
 */
package loading;

import retry.RetryAction;

public final class TaskLoader {
    public static final RetryAction NO_RETRY = new RetryAction(false);
}
