// Stand-in for the Flutter method channel's call: a method name and its arguments.
package channel;

public class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
