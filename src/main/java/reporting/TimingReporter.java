/*
 * Reports a timing, or a labeled metric, from a start time and an integer code.
 */
package reporting;

public interface TimingReporter {
    void reportTiming(long startMs, int code);

    void logMetric(long startMs, String label, int code);
}
