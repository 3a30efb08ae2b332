package analytics;

public class Backoff {
    public final AnalyticsService service;
    public int attempts = 1;
    public long nextRetryAt;

    public Backoff(AnalyticsService service) {
        this.service = service;
        nextRetryAt = computeNextRetry();
    }

    // 30 s after the first failure, doubling with each attempt up to the 13th.
    public long computeNextRetry() {
        return service.clock().currentTimeMillis() + (30_000L << Math.min(attempts - 1, 12));
    }
}
