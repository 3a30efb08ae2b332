// Stand-in for a media library value handed to listeners.
package com.google.android.gms.internal.ads;

public class Vd {
}
