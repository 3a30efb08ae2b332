package tasks;

// Told of a task's failure.
public interface d_2 {
    void R(Exception e);
}
