package common;

import java.util.concurrent.Executor;

import org.json.JSONObject;

public interface ActionHandler {
    Executor executor();

    /** True when this handler took the action, which stops the search. */
    boolean handle(String action, JSONObject args);
}
