/*
 * Wraps a parameter Bundle; copyBundle returns a new Bundle with the same mappings, while nested
 * values stay shared.
 */
package analytics;

import android.os.Bundle;

public class EventParams {
    public final Bundle bundle;

    public EventParams(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle copyBundle() {
        return new Bundle(bundle);
    }
}
