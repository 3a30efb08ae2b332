/*
 * A cache state carrying one read value and its version.
 */
package state;

public class DataState extends CacheState {
    public final Object value;

    public DataState(Object value, int version) {
        super(version);
        this.value = value;
    }
}
