// Stand-in for the ads SDK's multi-purpose builder; kind 22 builds new gRPC Attributes from a base set.
package com.google.android.gms.internal.ads;

import io.grpc.Attributes;

public final class np_2 {
    public final int kind;
    public final Attributes.Builder builder;

    public np_2(int kind, Attributes base) {
        this.kind = kind;
        this.builder = base.toBuilder();
    }

    public <T> void l(Attributes.Key<T> key, T value) {
        builder.set(key, value);
    }

    public Attributes b() {
        return builder.build();
    }
}
