// Stand-in for Material's SwipeDismissBehavior: a its drag helper, b its dismiss listener.
package com.google.android.material.behavior;

import android.view.View;

public class SwipeDismissBehavior {
    public W.d_2 a;
    public OnDismissListener b;

    public interface OnDismissListener {
        void onDismiss(View view);
    }
}
