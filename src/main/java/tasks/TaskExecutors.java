package tasks;

// The executor that task continuations run their listeners on.
public final class TaskExecutors {
    public static final DirectExecutor DIRECT = new DirectExecutor();
}
