// Stand-in for the ads SDK's view update: records the views it is applied to.
package com.google.android.gms.internal.ads;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class zj {
    public final List<View> views = new ArrayList<>();

    public void a(View view) {
        views.add(view);
    }
}
