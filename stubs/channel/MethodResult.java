// Stand-in for the Flutter method channel's result: records each answer, e.g. {"success", value}.
package channel;

import java.util.ArrayList;
import java.util.List;

public class MethodResult {
    public final List<Object[]> calls = new ArrayList<>();

    public void success(Object value) {
        calls.add(new Object[]{"success", value});
    }

    public void error(String code, String message, Object details) {
        calls.add(new Object[]{"error", code, message, details});
    }

    public void notImplemented() {
        calls.add(new Object[]{"notImplemented"});
    }
}
