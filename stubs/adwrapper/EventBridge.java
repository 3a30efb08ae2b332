// Stand-in for the ad SDK's event bridge: keeps its listener (an ads.ue).
package adwrapper;

public class EventBridge {
    public Object listener;
}
