package dispatch;

import app.task.TaskRunnable;
import listeners.Listener;
import me.carda.awesome_notifications.DartBackgroundExecutor;

public final class DispatchTask implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 5) {
            ((Listener) target).onEvent();
        } else if (kind == 24) {
            // The loader is ready: start the engine that the kind 13 task stored on its executor.
            ((DartBackgroundExecutor) ((TaskRunnable) target).second).backgroundFlutterEngine.start();
        }
    }
}
