/*
 * A component whose owner is the AnalyticsHost it is built with.
 */
package analytics;

public class LogComponent extends BaseComponent {
    public LogComponent(AnalyticsHost host) {
        super(host);
    }
}
