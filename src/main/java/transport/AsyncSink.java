/*
 * Keeps a sink and socket, both unset until connect assigns them together.
 */
package transport;

import java.net.Socket;
import okio.Sink;

public final class AsyncSink {
    public Sink sink;
    public Socket socket;

    public void connect(Sink sink, Socket socket) {
        this.sink = sink;
        this.socket = socket;
    }
}
