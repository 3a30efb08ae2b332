// Stand-in for the measurement event editor's failure: an exception with a message.
package com.google.android.gms.internal.measurement;

public class Q_2 extends Exception {
    public Q_2(String message) {
        super(message);
    }
}
