// Stand-in for the ad SDK's request builder: keeps network extras by adapter class.
package adrequest;

import android.os.Bundle;

import java.util.HashMap;

public class RequestConfigBuilder {
    public final int kind;
    public final HashMap<Class<?>, Bundle> extras = new HashMap<>();

    public RequestConfigBuilder(int kind) {
        this.kind = kind;
    }

    public RequestConfigBuilder addExtras(Bundle bundle, Class<?> adapter) {
        extras.put(adapter, bundle);
        return this;
    }
}
