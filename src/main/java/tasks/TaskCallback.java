package tasks;

// A listener entry (first its lock, second the listener), or the continuation of kind 2 (first the
// SuccessContinuation it runs, second the SettableTask it completes with the next task's outcome).
public final class TaskCallback implements SuccessListener, FailureListener, CanceledListener {
    public final Object first;
    public final Object second;

    public TaskCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public void onSuccess(Object result) {
        ((SettableTask) second).setResult(result);
    }

    public void onFailure(Exception e) {
        ((SettableTask) second).setException(e);
    }

    public void onCanceled() {
        ((SettableTask) second).cancel();
    }
}
