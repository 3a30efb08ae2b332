// Stand-in for the ad SDK's query cache: cached queries and pending requests by cookie flag; records deliveries.
package adquery;

import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QueryCache {
    public final HashMap<Boolean, CachedQuery> cached = new HashMap<>();
    public final HashMap<Boolean, List<Pair>> pending = new HashMap<>();
    public final List<Object[]> delivered = new ArrayList<>();

    public void deliver(CachedQuery query, Pair request, boolean fromCache) {
        delivered.add(new Object[]{query, request, fromCache});
    }
}
