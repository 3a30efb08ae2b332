// Stand-in for the ads SDK's content fetch task: its settings, X the tag, O the queue; a(view, content) answers found.
package com.google.android.gms.internal.ads;

import N1.G_2;
import android.view.View;

public class v5_2 {
    public int Q, R, S, T, U, V, W;
    public boolean Z;
    public String X;
    public final l3_2 O = new l3_2();
    public G_2 found = new G_2();

    public G_2 a(View view, r5_2 content) {
        return found;
    }
}
