// Stand-in for the Flutter engine: keeps its context and arguments and records that it was started.
package engine;

import android.content.Context;

public class FlutterHost {
    public final Context context;
    public final String[] args;
    public boolean started;

    public FlutterHost(Context context, String[] args) {
        this.context = context;
        this.args = args;
    }

    public void start() {
        started = true;
    }
}
