/*
 * Reports the system wall-clock time in milliseconds; subclasses may override it.
 */
package time;

public class Clock {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
