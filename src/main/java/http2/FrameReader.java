/*
 * Holds the okio source that HTTP/2 frames are read from.
 */
package http2;

import okio.BufferedSource;

public final class FrameReader {
    public final BufferedSource source;

    public FrameReader(BufferedSource source) {
        this.source = source;
    }
}
