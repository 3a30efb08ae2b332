/*
 * Holds a call's listener, which starts null and may be replaced.
 */
package rpcinternal;

public final class CallHandle {
    public CallListener listener;
}
