package plugin;

import android.content.Context;

public final class AppContextHolder {
    // Set by the caller before anything reads it.
    public static Context context;
}
