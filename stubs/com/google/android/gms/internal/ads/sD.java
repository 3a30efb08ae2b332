// Stand-in for protobuf's ByteString output: a() gives the bytes written.
package com.google.android.gms.internal.ads;

import java.io.ByteArrayOutputStream;

public class sD extends ByteArrayOutputStream {
    public tD a() {
        return new tD(toByteArray());
    }
}
