// Stand-in for the Flutter asset loader: keeps the context it is started with; finishInitAsync posts the task to the handler.
package loader;

import android.content.Context;
import android.os.Handler;

public class AssetLoader {
    public Context context;

    public void startInit(Context context) {
        this.context = context;
    }

    public void finishInitAsync(Context context, Handler handler, Runnable task) {
        handler.post(task);
    }
}
