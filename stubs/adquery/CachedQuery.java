// Stand-in for the ad SDK's cached query: a query and when it expires.
package adquery;

public class CachedQuery {
    public final Object query;
    public final long expiresAt;

    public CachedQuery(Object query, long expiresAt) {
        this.query = query;
        this.expiresAt = expiresAt;
    }
}
