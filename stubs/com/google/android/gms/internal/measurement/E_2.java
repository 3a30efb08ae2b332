// Stand-in for the measurement event editor: applies the param edits and created events it is set up with.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class E_2 {
    public final c_2 c = new c_2();
    // Params to set on every event (a null value removes the param), events to create, a failure to throw.
    public final Map<String, Object> edits = new HashMap<>();
    public final List<b_2> created = new ArrayList<>();
    public Q_2 failure;

    // Records the event and its edited copy in c; true when there was anything to apply.
    public boolean a(b_2 event) throws Q_2 {
        if (failure != null) throw failure;
        HashMap<String, Object> params = new HashMap<>(event.c);
        for (Map.Entry<String, Object> edit : edits.entrySet()) {
            if (edit.getValue() == null) params.remove(edit.getKey()); else params.put(edit.getKey(), edit.getValue());
        }
        c.a = event;
        c.b = new b_2(event.a, event.b, params);
        c.c.clear();
        c.c.addAll(created);
        return !edits.isEmpty() || !created.isEmpty();
    }
}
