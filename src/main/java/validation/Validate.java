/*
 * Returns the value unchanged, or throws NullPointerException with the message null reference.
 */
package validation;

import java.util.Objects;

public class Validate {
    public static <T> T requireValue(T value) {
        return Objects.requireNonNull(value, "null reference");
    }
}
