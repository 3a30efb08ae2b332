package analytics;

/**
 * Pairs an app id, which AnalyticsService uses in its keys, with a gmpAppId.
 */
public class AppMetadata {
    public final String appId;
    public final String gmpAppId;

    public AppMetadata(String appId, String gmpAppId) {
        this.appId = appId;
        this.gmpAppId = gmpAppId;
    }
}
