/*
 * A request awaiting completion; finish only signals done, and a failure goes through the
 * callback's fail directly.
 */
package requests;

import java.io.IOException;

public class PendingRequest {
    public interface Callback {
        void fail(IOException error);

        void done();
    }

    public final Callback callback;

    public PendingRequest(Callback callback) {
        this.callback = callback;
    }

    public void finish() {
        callback.done();
    }
}
