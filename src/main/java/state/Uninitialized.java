/*
 * The one shared state before any read; its version is -1.
 */
package state;

public final class Uninitialized extends CacheState {
    public static final Uninitialized instance = new Uninitialized();

    private Uninitialized() {
        super(-1);
    }
}
