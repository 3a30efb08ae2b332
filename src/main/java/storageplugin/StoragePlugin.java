/*
 * Wraps a SecureStorage and derives storage keys from method-call arguments.
 */
package storageplugin;

import channel.MethodCall;

import java.util.Map;

import securestorage.SecureStorage;

public class StoragePlugin {
    public final SecureStorage storage;

    public StoragePlugin(SecureStorage storage) {
        this.storage = storage;
    }

    /** The call's "key" argument under the storage's prefix. */
    public static String keyOf(StoragePlugin plugin, MethodCall call) {
        // arguments must be a Map; key token gives secure_token, and a missing key appends the
        // text null.
        return plugin.storage.prefix + ((Map) call.arguments).get("key");
    }
}
