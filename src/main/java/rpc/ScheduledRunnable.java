/*
 * Runs the wrapped task on the calling thread and lets its exceptions propagate.
 */
package rpc;

public final class ScheduledRunnable implements Runnable {
    public final Runnable task;

    public ScheduledRunnable(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
