/*
 * Receives the transport attributes and header metadata of a stream together.
 */
package rpcinternal;

import io.grpc.Metadata;
import rpc.TransportAttrs;

public interface StreamListener {
    void deliver(TransportAttrs attrs, Metadata headers);
}
