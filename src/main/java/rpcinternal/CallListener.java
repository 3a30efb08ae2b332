package rpcinternal;

import rpc.CallStatus;
import rpc.Headers;

public interface CallListener {
    void onClose(CallStatus status, Headers trailers);
}
