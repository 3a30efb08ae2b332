// Stand-in for the ads SDK's ad event listener interface.
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface F9 {
    void a(String name, Map args);
}
