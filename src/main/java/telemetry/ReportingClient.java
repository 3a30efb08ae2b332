/*
 * Records timings and events in memory through its single reporter; each record is an Object array
 * in argument order, and both record methods lock the reporter.
 */
package telemetry;

import java.util.ArrayList;
import java.util.List;

public class ReportingClient {
    public final Reporter reporter = new Reporter();

    // Keeps every record it is given, in order.
    public static class Reporter {
        public final List<Object[]> timings = new ArrayList<>();
        public final List<Object[]> events = new ArrayList<>();

        public synchronized void recordTiming(long durationMs, int code) {
            timings.add(new Object[] {durationMs, code});
        }

        public synchronized void recordEvent(int code, long durationMs, Object detail, Object extra, String label) {
            // Slots are code, duration, detail, extra, label; the timings test reads slots 0, 1
            // and 4.
            events.add(new Object[] {code, durationMs, detail, extra, label});
        }
    }
}
