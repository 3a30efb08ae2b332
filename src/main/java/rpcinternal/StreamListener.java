package rpcinternal;

import rpc.Headers;
import rpc.TransportAttrs;

public interface StreamListener {
    void deliver(TransportAttrs attrs, Headers headers);
}
