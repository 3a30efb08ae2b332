/*
 * Wraps a UserProperty; AnalyticsService keys it by that property's name.
 */
package analytics;

public class ConditionalProperty {
    public final UserProperty property;

    public ConditionalProperty(UserProperty property) {
        this.property = property;
    }
}
