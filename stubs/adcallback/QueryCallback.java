// Stand-in for the ad SDK's query callback: keeps the query it is handed.
package adcallback;

public class QueryCallback {
    public Object query;

    public void a(Object query) {
        this.query = query;
    }
}
