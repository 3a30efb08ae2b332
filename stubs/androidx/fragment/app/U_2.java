// Stand-in for the FragmentManager: its launched-for-result entries and its fragment store.
package androidx.fragment.app;

import com.google.android.gms.internal.ads.Kc;
import java.util.ArrayDeque;

public class U_2 {
    public final ArrayDeque<P_2> E = new ArrayDeque<>();
    public final Kc c = new Kc();
}
