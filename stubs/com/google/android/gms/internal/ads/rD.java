// Stand-in for protobuf's literal ByteString.
package com.google.android.gms.internal.ads;

public class rD extends tD {
    public rD(byte[] a) {
        super(a);
    }
}
