// Stand-in for the ad SDK's built request: the request data taken from its builder.
package adrequest;

import adsinternal.RequestData;

public class RequestConfig {
    public final RequestData data;

    public RequestConfig(RequestConfigBuilder builder) {
        data = new RequestData(builder.extras);
    }
}
