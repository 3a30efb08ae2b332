// Stand-in for an item of an ads SDK worker queue.
package com.google.android.gms.internal.ads;

public class e3_2 {
}
