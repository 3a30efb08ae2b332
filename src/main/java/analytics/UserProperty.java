/*
 * A named user property whose value, of any type and possibly null, cannot be changed after
 * construction.
 */
package analytics;

public class UserProperty {
    public final String name;
    private final Object value;

    public UserProperty(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
