/*
 * A HashMap whose capacity argument only sizes the initial table; the map still grows past it.
 */
package app.support;

import java.util.HashMap;

public class SizedStore extends HashMap<Object, Object> {
    public SizedStore(int capacity) {
        super(capacity);
    }
}
