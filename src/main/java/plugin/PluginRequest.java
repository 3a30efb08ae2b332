/*
 * A named action to run, both fixed at construction.
 */
package plugin;

public class PluginRequest {
    public final String name;
    public final Runnable action;

    public PluginRequest(String name, Runnable action) {
        this.name = name;
        this.action = action;
    }
}
