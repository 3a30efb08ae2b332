// Stand-in for the ads SDK's initialization listener: keeps each status it is given.
package V6;

import java.util.ArrayList;
import java.util.List;

public class U_2 {
    public final List<Object> statuses = new ArrayList<>();

    public void a(Object status) {
        statuses.add(status);
    }
}
