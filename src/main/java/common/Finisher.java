/*
 * A single finish callback with no arguments or result.
 */
package common;

public interface Finisher {
    void finish();
}
