package tasks;

// Told when a task completes.
public interface CompletionListener {
    void onTaskCompleted(TaskResult task);
}
