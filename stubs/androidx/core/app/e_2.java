// Stand-in for androidx ActivityRecreator's lifecycle callbacks: L the activity it was told of.
package androidx.core.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class e_2 implements Application.ActivityLifecycleCallbacks {
    public Object L;

    public void onActivityCreated(Activity a, Bundle b) {}

    public void onActivityStarted(Activity a) {}

    public void onActivityResumed(Activity a) {}

    public void onActivityPaused(Activity a) {}

    public void onActivityStopped(Activity a) {}

    public void onActivitySaveInstanceState(Activity a, Bundle b) {}

    public void onActivityDestroyed(Activity a) {}
}
