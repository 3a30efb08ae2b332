// Stand-in for the ads SDK's settable future: b sets its value, c its failure.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CompletableFuture;

public class nd extends CompletableFuture<Object> {
    public boolean b(Object value) {
        return complete(value);
    }

    public boolean c(Throwable failure) {
        return completeExceptionally(failure);
    }
}
