// Stand-in for the ads SDK's failure listener.
package com.google.android.gms.internal.ads;

public interface g3_2 {
    void p(h3_2 event);
}
