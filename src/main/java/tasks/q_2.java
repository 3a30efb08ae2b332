package tasks;

import java.util.concurrent.Executor;

// Runs what it is given at once, on the calling thread.
public final class q_2 implements Executor {
    public void execute(Runnable runnable) {
        runnable.run();
    }
}
