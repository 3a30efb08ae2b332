/*
 * Keeps a reference to one AnalyticsService, fixed at construction.
 */
package analytics;

public class ServiceStub {
    public final AnalyticsService service;

    public ServiceStub(AnalyticsService service) {
        this.service = service;
    }
}
