// Stand-in for the ads SDK's JavaScript engine: keeps its context, version, message handlers and the content loaded
// (mode 0 wrapper, 2 html, 3 script); L its web view, whose client J() holds S the page-loaded listener.
package com.google.android.gms.internal.ads;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class J9 {
    public final Context context;
    public final e3.a_2 version;
    public final Web L = new Web();
    public final Map<String, Object> handlers = new HashMap<>();
    public String content;
    public int mode;

    public J9(Context context, e3.a_2 version) {
        this.context = context;
        this.version = version;
    }

    public void b(String path, Object handler) {
        handlers.put(path, handler);
    }

    public static void u(Runnable r) {
        r.run();
    }

    public static class Web {
        public final Client client = new Client();

        public Client J() {
            return client;
        }
    }

    public static class Client {
        public Gv S;
    }
}
