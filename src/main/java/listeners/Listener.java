/*
 * A callback with a single onEvent method that takes no arguments.
 */
package listeners;

public interface Listener {
    void onEvent();
}
