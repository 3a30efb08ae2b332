// Stand-in for the measurement SDK's reply receiver: keeps the bundles it is handed.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class M_2 {
    public final List<Bundle> replies = new ArrayList<>();

    public void a(Bundle reply) {
        replies.add(reply);
    }
}
