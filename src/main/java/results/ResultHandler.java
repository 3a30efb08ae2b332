/*
 * A ResultSink under another name, adding no methods.
 */
package results;

import app.task.ResultSink;

public interface ResultHandler extends ResultSink {
}
