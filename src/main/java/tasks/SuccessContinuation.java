package tasks;

// Turns a task's result into the next task.
public interface SuccessContinuation {
    TaskResult then(Object result) throws Exception;
}
