package plugin;

import java.util.ArrayList;
import java.util.List;

public class PluginController {
    public static final Object LOCK = new Object();
    public final List<PluginRequest> handled = new ArrayList<>();

    /** Runs the request's action; only a request that completes is added to handled. */
    public static void handle(PluginController controller, PluginRequest request) {
        request.action.run();
        controller.handled.add(request);
    }
}
