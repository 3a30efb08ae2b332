package runnables;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ActionRunnable implements Runnable {
    public final int kind;
    public final View view;

    public ActionRunnable(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        // Kind 15 (the only one used): show the soft keyboard for the view.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }
}
