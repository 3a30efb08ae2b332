/*
 * Base of the cache states; each fixes its version at construction.
 */
package state;

public abstract class CacheState {
    public final int version;

    protected CacheState(int version) {
        this.version = version;
    }
}
