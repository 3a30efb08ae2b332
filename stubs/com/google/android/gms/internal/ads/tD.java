// Stand-in for protobuf's ByteString: a its bytes; M the empty one.
package com.google.android.gms.internal.ads;

public class tD {
    public static final rD M = new rD(new byte[0]);
    public final byte[] a;

    public tD(byte[] a) {
        this.a = a;
    }
}
