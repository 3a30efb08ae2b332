/*
 * Sends crash reports through a transport and counts consecutive failures for backoff.
 */
package reporting;

import java.util.function.Consumer;

import support.CrashReport;
import work.TaskCompletion;

public class ReportQueue {
    public final double ratePerMinute;
    public final double base;
    public final DropTracker tracker = new DropTracker();
    public final Consumer<CrashReport> transport;
    /** Sends that failed in a row; the delay after a send grows as base to this power. */
    public int failures;

    public ReportQueue(double ratePerMinute, double base, Consumer<CrashReport> transport) {
        this.ratePerMinute = ratePerMinute;
        this.base = base;
        this.transport = transport;
    }

    public void send(CrashReport report, TaskCompletion completion) {
        try {
            transport.accept(report);
        } catch (RuntimeException e) {
            // A RuntimeException from the transport raises the failure count and fails the
            // completion. Returning here keeps the count from being reset, so two failures in a
            // row give retryExponent 2.
            failures++;
            completion.fail(e);
            return;
        }
        failures = 0;
        completion.complete(report);
    }

    public double retryExponent() {
        return failures;
    }
}
