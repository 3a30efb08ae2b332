package transport;

import java.io.OutputStream;
import java.net.Socket;

public final class AsyncSink {
    public OutputStream sink;
    public Socket socket;

    public void connect(OutputStream sink, Socket socket) {
        this.sink = sink;
        this.socket = socket;
    }
}
