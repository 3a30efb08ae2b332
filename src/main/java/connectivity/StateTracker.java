package connectivity;

import io.grpc.ConnectivityState;
import java.util.ArrayList;
import rpcinternal.ListenerEntry;

public final class StateTracker {
    public ConnectivityState state = ConnectivityState.IDLE;
    public ArrayList<ListenerEntry> listeners = new ArrayList<>();

    // A change of state runs, each on its executor, the callbacks queued for it.
    public void setState(ConnectivityState newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        ArrayList<ListenerEntry> queued = listeners;
        listeners = new ArrayList<>();
        for (ListenerEntry entry : queued) {
            entry.executor.execute(entry.callback);
        }
    }
}
