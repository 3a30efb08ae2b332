/*
 * All fields are read and written under lock. complete copies and clears the waiting list inside
 * the lock and runs the copies outside it, while add runs a listener at once on the calling thread
 * if the task has already completed. SettableTask's three setters are what call complete.
 */
package tasks;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

// A task that completes once, with a result, a failure or a cancel. Listeners added before that wait; each runs on
// its own executor when the task completes in the way it listens for (failure and success through kinds 0 and 1).
public class TaskResult {
    public final Object lock = new Object();
    public final ArrayList<Runnable> waiting = new ArrayList<>();
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;

    public Object getResult() {
        synchronized (lock) {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            if (canceled) throw new CancellationException("Task is already canceled.");
            // The failure is wrapped unchecked so callers need not declare it; getException
            // returns it unwrapped.
            if (exception != null) throw new RuntimeExecutionException(exception);
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    public void addOnCanceledListener(Executor executor, CanceledListener listener) {
        // canceled is read outside lock, but only after add or complete has held it, so the values
        // complete set are visible.
        add(() -> { if (canceled) executor.execute(listener::onCanceled); });
    }

    public void addOnFailureListener(Executor executor, FailureListener listener) {
        // Kind 0 of TaskRunnable delivers the failure; SettableTask.cancel sets no exception, so a
        // cancel does not reach failure listeners.
        add(() -> { if (exception != null) executor.execute(new TaskRunnable(new TaskCallback(new Object(), listener), 0, this)); });
    }

    public void addOnSuccessListener(Executor executor, SuccessListener listener) {
        // A null result still counts as success as long as the task was neither canceled nor
        // failed.
        add(() -> { if (!canceled && exception == null) executor.execute(new TaskRunnable(new TaskCallback(new Object(), listener), 1, this)); });
    }

    void add(Runnable listener) {
        synchronized (lock) {
            // Checking complete and queuing under one lock means a listener is either copied by
            // complete or sees the task done and runs below; it cannot be missed.
            if (!complete) {
                waiting.add(listener);
                return;
            }
        }
        listener.run();
    }

    void complete(Object value, Exception e, boolean cancel) {
        ArrayList<Runnable> listeners;
        synchronized (lock) {
            // A second completion throws, so each task settles exactly once.
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            result = value;
            exception = e;
            canceled = cancel;
            // The copy lets listeners run with lock released, so other threads are not held up
            // meanwhile; they run in the order added.
            listeners = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable listener : listeners) listener.run();
    }
}
