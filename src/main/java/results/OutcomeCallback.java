/*
 * Receives an activity result as an untyped object.
 */
package results;

public interface OutcomeCallback {
    void onActivityResult(Object result);
}
