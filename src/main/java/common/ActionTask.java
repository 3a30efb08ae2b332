/*
 * Runs one action on its handler as a Callable, so an executor's Future yields the handler's
 * boolean. An exception from handle reaches whoever calls call.
 */
package common;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class ActionTask implements Callable<Boolean> {
    public final ActionHandler handler;
    public final String action;
    public final JSONObject args;
    public final int kind;

    public ActionTask(ActionHandler handler, String action, JSONObject args, int kind) {
        this.handler = handler;
        this.action = action;
        this.args = args;
        this.kind = kind;
    }

    @Override
    public Boolean call() {
        return handler.handle(action, args);
    }
}
