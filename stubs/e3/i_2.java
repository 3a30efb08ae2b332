// Stand-in for the ads SDK's client logger and module loader: keeps each logged message; b(context).b(name) gives
// the binder registered in modules under that name.
package e3;

import android.content.Context;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class i_2 {
    public static final List<String> log = new ArrayList<>();
    public static final Map<String, Object> modules = new HashMap<>();

    public static void d(String message) {
        log.add(message);
    }

    public static void g(String message, Throwable t) {
        log.add(message + ": " + t);
    }

    public static void j(String message, Throwable t) {
        log.add(message + ": " + t);
    }

    public static i_2 b(Context context) {
        return new i_2();
    }

    public Object b(String name) {
        return modules.get(name);
    }
}
