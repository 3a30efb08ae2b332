// Stand-in for Material's SwipeDismissBehavior: a its drag helper.
package com.google.android.material.behavior;

public class SwipeDismissBehavior {
    public W.d_2 a;
}
