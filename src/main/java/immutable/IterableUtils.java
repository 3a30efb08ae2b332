package immutable;

import java.util.Iterator;

public final class IterableUtils {
    // Throws NoSuchElementException when empty.
    public static <T> T getLast(Iterable<T> items) {
        Iterator<T> it = items.iterator();
        T last = it.next();
        while (it.hasNext()) last = it.next();
        return last;
    }
}
