package tasks;

// The failure of a task, rethrown unchecked by getResult.
public class f_2 extends RuntimeException {
    public f_2(Throwable cause) {
        super(cause);
    }
}
