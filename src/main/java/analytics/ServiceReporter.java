package analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.M_2;

public class ServiceReporter {
    // Hands the string to the receiver in a bundle under "r".
    public void returnString(String value, M_2 receiver) {
        Bundle reply = new Bundle();
        reply.putString("r", value);
        receiver.a(reply);
    }
}
