// Stand-in for the ads SDK's stats helper: j0 records a named stat on a stats map.
package A0;

import com.google.android.gms.internal.ads.Rl;

public final class m_2 {
    public static void j0(Rl stats, String name, long value) {
        stats.a.put(name, value);
    }
}
