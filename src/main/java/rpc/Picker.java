package rpc;

import rpcinternal.StreamHandle;

public interface Picker {
    // True when the picker has placed the stream on a transport.
    boolean pick(StreamHandle stream);
}
