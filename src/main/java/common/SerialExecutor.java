package common;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

// Runs its tasks one at a time, in the order given; a task given while another runs waits its turn.
public final class SerialExecutor implements Executor {
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private boolean draining;

    @Override
    public void execute(Runnable task) {
        synchronized (this) {
            queue.add(task);
            if (draining) return;
            draining = true;
        }
        while (true) {
            Runnable next;
            synchronized (this) {
                next = queue.poll();
                if (next == null) {
                    draining = false;
                    return;
                }
            }
            try {
                next.run();
            } catch (Throwable thrown) {
                // The failed task ends this drain; the tasks still queued run on the next execute.
                synchronized (this) {
                    draining = false;
                }
                throw thrown;
            }
        }
    }
}
