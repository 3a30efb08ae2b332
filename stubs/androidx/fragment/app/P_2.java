// Stand-in for FragmentManager's launched-for-result entry: the fragment's who id and its request code.
package androidx.fragment.app;

public class P_2 {
    public final String L;
    public final int M;

    public P_2(String who, int requestCode) {
        L = who;
        M = requestCode;
    }
}
