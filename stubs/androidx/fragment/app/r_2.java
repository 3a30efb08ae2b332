// Stand-in for a (dialog) fragment: its show-as-dialog flag, view and dialog; keeps the last activity result it gets.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

public class r_2 {
    public boolean M0;
    public Dialog Q0;
    public View view;
    public int requestCode;
    public int resultCode;
    public Intent data;

    public View C() {
        return view;
    }

    public void n(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }
}
