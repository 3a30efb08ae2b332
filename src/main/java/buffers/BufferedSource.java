package buffers;

import java.io.BufferedInputStream;
import java.io.InputStream;

public final class BufferedSource extends BufferedInputStream {
    public BufferedSource(InputStream source) {
        super(source);
    }
}
