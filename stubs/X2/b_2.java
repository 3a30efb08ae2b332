// Stand-in for the advertising id client: a(context) answers the info it was given (info), or null; it throws the
// failure it was given (failure) instead when one is set.
package X2;

import android.content.Context;
import java.io.IOException;

public final class b_2 {
    public static Object info;
    public static Exception failure;

    public static Object a(Context context) throws IOException, u3.g_2, u3.h_2 {
        if (failure instanceof IOException) throw (IOException) failure;
        if (failure instanceof u3.g_2) throw (u3.g_2) failure;
        if (failure instanceof u3.h_2) throw (u3.h_2) failure;
        if (failure != null) throw (RuntimeException) failure;
        return info;
    }
}
