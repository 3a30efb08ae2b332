/*
 * Holds the job client, typed only as Object.
 */
package jobs;

public class JobCompletion {
    /** An analytics.JobClient. */
    public final Object client;

    public JobCompletion(Object client) {
        this.client = client;
    }
}
