/*
 * Serves as an okio Source with no data and no deadline; close has nothing to release.
 */
package transport;

import okio.Buffer;
import okio.Source;
import okio.Timeout;

// A source with nothing to read.
public final class EmptySource implements Source {
    @Override
    public long read(Buffer sink, long byteCount) {
        // -1 means end of stream; the sink is left untouched whatever byteCount asks.
        return -1;
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public void close() {
    }
}
