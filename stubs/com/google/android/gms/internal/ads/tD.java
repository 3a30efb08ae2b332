// Stand-in for protobuf's ByteString: a its bytes.
package com.google.android.gms.internal.ads;

public class tD {
    public final byte[] a;

    public tD(byte[] a) {
        this.a = a;
    }
}
