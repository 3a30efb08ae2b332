// Stand-in for the Flutter method channel: keeps each invoked {method, args, result}.
package J6;

import java.util.ArrayList;
import java.util.List;

public class r_2 {
    public final List<Object[]> calls = new ArrayList<>();

    public void a(String method, Object args, Object result) {
        calls.add(new Object[] {method, args, result});
    }
}
