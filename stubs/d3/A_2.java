// Stand-in for the ads SDK's debug logger: keeps each message.
package d3;

import java.util.ArrayList;
import java.util.List;

public final class A_2 {
    public static final List<String> log = new ArrayList<>();

    public static void m(String message) {
        log.add(message);
    }
}
