package tasks;

// The failure of a task, rethrown unchecked by getResult.
public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
