// Stand-in for an ads SDK listener interface; none of its members are called here.
package com.google.android.gms.internal.ads;

public interface Ne {
}
