/*
 * Pairs a client transport with an HTTP/2 FrameReader, both fixed at construction.
 */
package analytics;

import http2.FrameReader;
import transport.ClientTransport;

public final class FrameHandler {
    public final ClientTransport transport;
    public final FrameReader reader;

    public FrameHandler(ClientTransport transport, FrameReader reader) {
        this.transport = transport;
        this.reader = reader;
    }
}
