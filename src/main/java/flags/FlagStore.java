/*
 * A thread-safe map of named boolean flags; recording a name again replaces its value, and a null
 * name throws.
 */
package flags;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FlagStore {
    public final Map<String, Boolean> flags = new ConcurrentHashMap<>();

    public void record(String name, boolean value) {
        flags.put(name, value);
    }
}
