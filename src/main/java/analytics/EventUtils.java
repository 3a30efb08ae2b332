/*
 * Converts event parameters between Android Bundles and plain maps, and turns engine events into
 * Event objects. toBundle rebuilds a bundle from a map, typing numbers and recursing into nested
 * maps and lists of maps. fromEngineEvent translates the engine event's a value with EventNames,
 * converts its c map with toBundle and sets the origin to app.
 */
package analytics;

import android.os.Bundle;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.b_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventUtils {
    // With deep set, nested bundles become maps and bundle arrays lists of maps.
    public static HashMap<String, Object> toParamMap(boolean deep, Bundle bundle) {
        HashMap<String, Object> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (deep && value instanceof Bundle) {
                value = toParamMap(true, (Bundle) value);
            } else if (deep && value instanceof Parcelable[]) {
                ArrayList<Object> list = new ArrayList<>();
                for (Parcelable item : (Parcelable[]) value) {
                    // Non-bundle Parcelables in an array stay as they are.
                    list.add(item instanceof Bundle ? toParamMap(true, (Bundle) item) : item);
                }
                value = list;
            }
            map.put(key, value);
        }
        return map;
    }

    public static Event fromEngineEvent(b_2 event) {
        // Translation runs from TARGET to SOURCE names, so campaign_details becomes _cmp; a name
        // not in the table is kept unchanged.
        String name = EventNames.translate(event.a, EventNames.TARGET_NAMES, EventNames.SOURCE_NAMES);
        return new Event(name == null ? event.a : name, new EventParams(toBundle(event.c)), "app", event.b);
    }

    static Bundle toBundle(Map<String, ?> map) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof Map) {
                bundle.putBundle(key, toBundle((Map<String, ?>) value));
            } else if (value instanceof List) {
                List<?> list = (List<?>) value;
                Bundle[] items = new Bundle[list.size()];
                // Every list element has to be a map; any other element makes this cast throw
                // ClassCastException.
                for (int i = 0; i < items.length; i++) items[i] = toBundle((Map<String, ?>) list.get(i));
                bundle.putParcelableArray(key, items);
            } else if (value instanceof Long || value instanceof Integer) {
                // Integers widen to long, so 7 and 7L both read back as the long 7.
                bundle.putLong(key, ((Number) value).longValue());
            } else if (value instanceof Double || value instanceof Float) {
                bundle.putDouble(key, ((Number) value).doubleValue());
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value != null) {
                // Any other non-null value is stored as its toString text; null values are left
                // out of the bundle.
                bundle.putString(key, value.toString());
            }
        }
        return bundle;
    }
}
