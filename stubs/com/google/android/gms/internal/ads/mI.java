// Stand-in for the media library's period id.
package com.google.android.gms.internal.ads;

public class mI {
}
