package transport;

import java.io.InputStream;

public final class EmptySource extends InputStream {
    @Override
    public int read() {
        return -1;
    }
}
