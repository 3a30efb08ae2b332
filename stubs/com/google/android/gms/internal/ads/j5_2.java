// Stand-in for the ads SDK's clearcut logger interface.
package com.google.android.gms.internal.ads;

public interface j5_2 {
}
