/*
 * Pairs a callback with the executor it should run on; both are fixed once constructed.
 */
package rpcinternal;

import callbacks.CallbackRunnable;
import java.util.concurrent.Executor;

public final class ListenerEntry {
    public final CallbackRunnable callback;
    public final Executor executor;

    public ListenerEntry(CallbackRunnable callback, Executor executor) {
        this.callback = callback;
        this.executor = executor;
    }
}
