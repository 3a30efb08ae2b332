/*
 * Holds one state that threads swap atomically through the field updater on the volatile field; a
 * null initial value is stored as Sentinels.NULL.
 */
package streams;

import collectors.Sentinels;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class StateHolder {
    public static final AtomicReferenceFieldUpdater<StateHolder, Object> STATE_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(StateHolder.class, Object.class, "state");
    // Sentinels.NULL stands for null.
    public volatile Object state;

    public StateHolder(Object initial) {
        state = initial == null ? Sentinels.NULL : initial;
    }

    public boolean compareAndSet(Object expect, Object update) {
        // Compares by reference, so expect must be the exact stored object, including
        // Sentinels.NULL instead of null.
        return STATE_UPDATER.compareAndSet(this, expect, update);
    }
}
