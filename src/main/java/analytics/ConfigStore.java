/*
 * Holds a per-app cache whose lookup is a plain get, returning null for an unknown app id.
 */
package analytics;

import java.util.HashMap;

public class ConfigStore {
    // Event editors by app id.
    public final Cache eesCache = new Cache();

    public static class Cache extends HashMap<String, Object> {
        public Object lookup(String appId) {
            return get(appId);
        }
    }
}
