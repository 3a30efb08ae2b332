// Stand-in for a media library load event.
package com.google.android.gms.internal.ads;

public class LF {
}
