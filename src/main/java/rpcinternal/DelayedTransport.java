package rpcinternal;

import java.util.ArrayList;
import rpc.Picker;

// Holds the streams that wait for a transport until a picker places them.
public final class DelayedTransport {
    public final ArrayList<StreamHandle> pending = new ArrayList<>();

    public void reprocess(Picker picker) {
        if (picker != null) {
            pending.removeIf(picker::pick);
        }
    }
}
