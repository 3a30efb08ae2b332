// Stand-in for androidx ViewCompat: a its per-view map.
package O;

import java.util.WeakHashMap;

public final class X_2 {
    public static final WeakHashMap<Object, Object> a = new WeakHashMap<>();
}
