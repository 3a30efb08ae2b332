package tasks;

import java.util.concurrent.Executor;

// Runs what it is given at once, on the calling thread.
public final class DirectExecutor implements Executor {
    public void execute(Runnable runnable) {
        runnable.run();
    }
}
