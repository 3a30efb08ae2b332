// Stand-in for an ads SDK string callback: keeps each string it is given.
package e3;

import java.util.ArrayList;
import java.util.List;

public class l_2 {
    public final List<String> received = new ArrayList<>();

    public void f(String value) {
        received.add(value);
    }
}
