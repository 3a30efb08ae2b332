/*
 * Fills a Bundle with string values only, two shaped as JSON arrays and one as a millisecond
 * count, then wraps it in TypedHolder and prints what each getter returns. Arrays.toString prints
 * "null" when a getter returns null.
 */
package example;

import android.os.Bundle;

import app.support.TypedHolder;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A caller reads a notification's light settings, vibrate timings and event time. Asserts nothing. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        Bundle data = new Bundle();
        data.putString("gcm.n.light_settings", "[\"#FF0000\", 100, 200]");
        // The vibrate key uses the gcm.notification prefix while the other two keys use gcm.n, so
        // both spellings go through the holder.
        data.putString("gcm.notification.vibrate_timings", "[0, 250, 100, 250]");
        data.putString("gcm.n.event_time", "1700000000000");
        TypedHolder holder = new TypedHolder(data);
        System.out.println("light settings: " + Arrays.toString(holder.getLightSettings()));
        System.out.println("vibrate timings: " + Arrays.toString(holder.getVibrateTimings()));
        System.out.println("event time: " + holder.getEventTime());
    }
}
