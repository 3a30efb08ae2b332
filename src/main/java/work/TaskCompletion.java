/*
 * Stores a result or an error in volatile fields; neither call clears the other.
 */
package work;

public class TaskCompletion {
    public volatile Object result;
    public volatile Exception error;

    public void complete(Object value) {
        result = value;
    }

    public void fail(Exception e) {
        error = e;
    }
}
