// Stand-in for a protobuf message builder: M the message it builds, b() the built message.
package com.google.android.gms.internal.ads;

public class FD {
    public final Object M;

    public FD(Object m) {
        M = m;
    }

    // Copy-on-write: this stand-in edits M in place.
    public void d() {
    }

    public Object b() {
        return M;
    }
}
