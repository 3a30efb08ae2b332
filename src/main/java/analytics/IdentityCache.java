/*
 * Holds the instance id in an AtomicReference, null until set and readable across threads without
 * locking.
 */
package analytics;

import java.util.concurrent.atomic.AtomicReference;

public class IdentityCache {
    public final AtomicReference<String> instanceId = new AtomicReference<>();
}
