/*
 * Implementers write their parameters into a JsonWriter and may throw IOException.
 */
package jsonlog;

import android.util.JsonWriter;
import java.io.IOException;

public interface JsonWritable {
    void writeParams(JsonWriter writer) throws IOException;
}
