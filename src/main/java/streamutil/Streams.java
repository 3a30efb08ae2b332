package streamutil;

import buffers.BufferedSource;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public final class Streams {
    public static BufferedSource buffer(InputStream source) {
        return new BufferedSource(source);
    }

    public static InputStream source(Socket socket) throws IOException {
        return socket.getInputStream();
    }

    public static OutputStream sink(Socket socket) throws IOException {
        return socket.getOutputStream();
    }
}
