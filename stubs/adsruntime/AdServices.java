// Stand-in for the ad SDK's service registry: its cookie helper and clock.
package adsruntime;

import analytics.CookieHelper;

import java.time.Clock;

public final class AdServices {
    public static final AdServices INSTANCE = new AdServices();
    public final CookieHelper cookies = new CookieHelper();
    public final Clock clock = Clock.systemUTC();
}
