// Stand-in for the ads SDK's media player view: N its event listener, f0 the bitrate, d0 its playback listener.
package com.google.android.gms.internal.ads;

public class ud {
    public ue N;
    public Integer f0;
    public vd d0;
}
