// Stand-in for the ads SDK's player listener: N its player.
package W4;

import com.google.android.gms.internal.ads.ZF;

public class c_2 {
    public ZF N;
}
