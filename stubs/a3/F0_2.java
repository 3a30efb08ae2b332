// Stand-in for the ads SDK's background initializer: finishes the manager's initialization.
package a3;

import android.content.Context;

public class F0_2 implements Runnable {
    public final J0_2 a;
    public final Context b;
    public final int c;

    public F0_2(J0_2 a, Context b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    public void run() {
        a.b(b);
    }
}
