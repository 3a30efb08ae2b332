// Stand-in for the ad SDK's query generator: builds the query for a context and request and hands it to the callback.
package support;

import adcallback.QueryCallback;
import adrequest.RequestConfig;
import android.content.Context;
import com.google.android.gms.internal.ads.zb;

public final class QueryGenerator {
    public static void generate(Context context, RequestConfig config, QueryCallback callback) {
        new zb(context, config == null ? null : config.data).p(callback);
    }
}
