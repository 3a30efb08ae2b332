/*
 * Receives one result object of any type through onResult.
 */
package app.task;

public interface ResultSink {
    void onResult(Object result);
}
