package tasks;

// Told of a task's result.
public interface e_2 {
    void f(Object result);
}
