// Stand-in for the ads SDK's service registry: B the instance, with f the clearcut/context holder and g the crash
// reporter.
package Z2;

import com.google.android.gms.internal.measurement.N1_2;
import java.util.ArrayList;
import java.util.List;

public final class l_2 {
    public static final l_2 B = new l_2();
    public final N1_2 f = new N1_2();
    public final Reporter g = new Reporter();

    // Keeps each {where, error} it is told of.
    public static final class Reporter {
        public final List<Object[]> reported = new ArrayList<>();

        public void g(String where, Throwable t) {
            reported.add(new Object[] {where, t});
        }

        public void h(String where, Throwable t) {
            reported.add(new Object[] {where, t});
        }
    }
}
