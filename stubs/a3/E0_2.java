// Stand-in for the ads SDK's ad frame: l the layout ad views go in.
package a3;

import android.view.ViewGroup;

public class E0_2 {
    public ViewGroup l;
}
