package reporting;

import java.util.concurrent.atomic.AtomicInteger;

public class DropTracker {
    /** Reports dropped since the last send. */
    public final AtomicInteger droppedCount = new AtomicInteger();
}
