package tasks;

// The task its owner completes: s with a result, r with a failure, cancel to cancel it.
public class r_2 extends TaskResult {
    public void s(Object value) {
        complete(value, null, false);
    }

    public void r(Exception e) {
        complete(null, e, false);
    }

    public void cancel() {
        complete(null, null, true);
    }
}
