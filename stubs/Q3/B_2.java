// Stand-in for the ads SDK's overlay launcher: keeps each {context, overlay info, flag, extra} it is told to launch.
package Q3;

import android.content.Context;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import java.util.ArrayList;
import java.util.List;

public class B_2 {
    public static final List<Object[]> launched = new ArrayList<>();

    public static void o(Context context, AdOverlayInfoParcel info, boolean flag, Object extra) {
        launched.add(new Object[] {context, info, flag, extra});
    }
}
