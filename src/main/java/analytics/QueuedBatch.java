/*
 * A queued upload batch reduced to its destination authority, which may be null.
 */
package analytics;

public class QueuedBatch {
    public final String destination;

    public QueuedBatch(String destination) {
        this.destination = destination;
    }
}
