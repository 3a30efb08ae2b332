// Stand-in for the ad SDK's query request: the context and WebView it is for.
package adquery;

import android.content.Context;
import android.webkit.WebView;

public class QueryRequest {
    public final Context context;
    public final WebView webView;

    public QueryRequest(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }
}
