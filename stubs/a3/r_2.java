// Stand-in for the ads SDK's client singleton: d the instance, c its flag reader.
package a3;

import com.google.android.gms.internal.ads.g7_2;

public final class r_2 {
    public static final r_2 d = new r_2();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object a(g7_2 flag) {
            return flag.v;
        }
    }
}
