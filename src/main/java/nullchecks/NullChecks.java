/*
 * A null check whose message names the parameter, e.g. callback must not be null.
 */
package nullchecks;

public final class NullChecks {
    public static void checkParameter(Object value, String name) {
        if (value == null) throw new IllegalStateException(name + " must not be null");
    }
}
