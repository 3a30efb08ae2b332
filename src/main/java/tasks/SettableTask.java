package tasks;

// The task its owner completes: setResult with a result, setException with a failure, cancel to cancel it.
public class SettableTask extends TaskResult {
    public void setResult(Object value) {
        complete(value, null, false);
    }

    public void setException(Exception e) {
        complete(null, e, false);
    }

    public void cancel() {
        complete(null, null, true);
    }
}
