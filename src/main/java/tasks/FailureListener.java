package tasks;

// Told of a task's failure.
public interface FailureListener {
    void onFailure(Exception e);
}
