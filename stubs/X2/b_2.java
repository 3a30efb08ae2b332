// Stand-in for the advertising id client: a(context) answers the info it was given (info), or null.
package X2;

import android.content.Context;
import java.io.IOException;

public final class b_2 {
    public static Object info;

    public static Object a(Context context) throws IOException, u3.g_2, u3.h_2 {
        return info;
    }
}
