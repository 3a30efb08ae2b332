// Stand-in for an AppCompat host: M its activity.
package c3;

import android.app.Activity;

public class d_2 {
    public Activity M;
}
