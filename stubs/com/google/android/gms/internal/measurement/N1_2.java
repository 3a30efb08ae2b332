// Stand-in for an ads holder: M its lock (or the clearcut logger once loaded), N what it holds, L whether loaded.
package com.google.android.gms.internal.measurement;

public class N1_2 {
    public Object M = new Object();
    public Object N;
    public boolean L;
}
