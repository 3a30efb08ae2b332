// Stand-in for the ads SDK's playback listener interface.
package com.google.android.gms.internal.ads;

public interface vd {
}
