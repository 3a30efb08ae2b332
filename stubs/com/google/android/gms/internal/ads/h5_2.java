// Stand-in for the ads SDK's clearcut logger binder proxy: keeps its binder and descriptor, and what y4 is given.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.RemoteException;

public class h5_2 implements j5_2 {
    public final IBinder binder;
    public final String descriptor;
    public final int kind;
    public E3.b_2 context;

    public h5_2(IBinder binder, String descriptor, int kind) {
        this.binder = binder;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    public void y4(E3.b_2 context) throws RemoteException {
        this.context = context;
    }
}
