// Stand-in for an ads SDK worker: M its queue.
package com.google.android.gms.internal.ads;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class V2_2 {
    public final BlockingQueue<e3_2> M = new LinkedBlockingQueue<>();
}
