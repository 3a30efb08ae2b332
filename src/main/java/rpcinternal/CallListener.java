/*
 * Receives a call's closing gRPC Status and its trailing Metadata.
 */
package rpcinternal;

import io.grpc.Metadata;
import io.grpc.Status;

public interface CallListener {
    void onClose(Status status, Metadata trailers);
}
