package tasks;

// Turns a task's result into the next task.
public interface g_2 {
    TaskResult j(Object result) throws Exception;
}
