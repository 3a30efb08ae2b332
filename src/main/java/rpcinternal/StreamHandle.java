/*
 * A mutable holder for the listener attached to one stream.
 */
package rpcinternal;

public final class StreamHandle {
    public StreamListener listener;
}
