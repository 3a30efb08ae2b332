// Stand-in for the ads SDK's multi-purpose builder; kind 22 builds a new attribute set from a base one.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import rpc.AttributeSet;

public final class np_2 {
    public final int kind;
    public final HashMap<String, Object> values;

    public np_2(int kind, AttributeSet base) {
        this.kind = kind;
        this.values = new HashMap<>(base.values);
    }

    public void l(String key, Object value) {
        values.put(key, value);
    }

    public AttributeSet b() {
        return new AttributeSet(values);
    }
}
