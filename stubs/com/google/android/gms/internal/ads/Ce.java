// Stand-in for an ads SDK session callback: keeps each value it is given.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class Ce {
    public final List<Object> received = new ArrayList<>();

    public void a(Object value) {
        received.add(value);
    }
}
