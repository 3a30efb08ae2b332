/*
 * Exposes one shared instance, created when the class loads, that owns a single asset loader.
 */
package rpcinternal;

import loader.AssetLoader;

public final class ServiceLocator {
    private static final ServiceLocator INSTANCE = new ServiceLocator();
    public final AssetLoader loader = new AssetLoader();

    public static ServiceLocator instance() {
        return INSTANCE;
    }
}
