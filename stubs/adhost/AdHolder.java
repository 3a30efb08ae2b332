// Stand-in for the ad SDK's ad holder: keeps the listener it is given.
package adhost;

import com.google.android.gms.internal.ads.ue;

public class AdHolder {
    public ue listener;
}
