/*
 * Pairs an Android Handler with a Finisher, both fixed at construction.
 */
package common;

import android.os.Handler;

public class CallbackDispatcher {
    public final Handler handler;
    public final Finisher finisher;

    public CallbackDispatcher(Handler handler, Finisher finisher) {
        this.handler = handler;
        this.finisher = finisher;
    }
}
