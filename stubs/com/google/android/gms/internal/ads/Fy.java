// Stand-in for the ads SDK's result runnable: kind 5 hands its result to the sink.
package com.google.android.gms.internal.ads;

import app.task.ResultSink;

public final class Fy implements Runnable {
    public final ResultSink a;
    public final int b;
    public final Object c;

    public Fy(ResultSink a, int b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        if (b == 5) a.onResult(c);
    }
}
