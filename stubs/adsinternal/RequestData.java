// Stand-in for the ad SDK's request data: network extras by adapter class.
package adsinternal;

import android.os.Bundle;

import java.util.Map;

public class RequestData {
    public final Map<Class<?>, Bundle> extras;

    public RequestData(Map<Class<?>, Bundle> extras) {
        this.extras = extras;
    }
}
