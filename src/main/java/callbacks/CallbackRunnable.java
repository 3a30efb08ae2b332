/*
 * A Runnable marked as a callback; it adds no methods.
 */
package callbacks;

public interface CallbackRunnable extends Runnable {
}
