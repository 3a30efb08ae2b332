// Stand-in for androidx ActivityRecreator: the performStopActivity methods, d taking a reason, e without (null unless set).
package androidx.core.app;

import java.lang.reflect.Method;

public final class f_2 {
    public static Method d;
    public static Method e;
}
