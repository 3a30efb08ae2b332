/*
 * Exercises TypedHolder through the many constructors it accepts, each choosing other behavior: a
 * Bundle of notification fields, an int kind with or without a collaborator, a consent map, a log
 * component and an analytics service among them. Robolectric supplies Bundle, SharedPreferences,
 * Looper, views and ShadowLog without a device. n builds a holder from key-value pairs, and
 * lastLog returns the newest line for a tag as priority and message. Tests that change statics
 * leave them cleared or false at the end.
 */
package app.support;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import analytics.*;
import android.app.*;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.*;
import android.util.Base64;
import android.util.JsonWriter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import androidx.fragment.app.*;
import com.google.android.gms.internal.ads.*;
import com.google.common.collect.ImmutableList;
import errors.UnmatchedBranchError;
import gates.LoadGate;
import java.io.*;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.*;
import java.util.concurrent.ExecutionException;
import javax.crypto.Cipher;
import loading.LoadTask;
import loading.TaskLoader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import plugin.AppContextHolder;
import requests.PendingRequest;
import results.ActivityOutcome;
import state.*;
import streams.StateHolder;
import subtitles.TimedCues;
import telemetry.ReportingClient;

@RunWith(RobolectricTestRunner.class)
public class TypedHolderTest {
    /**
     * The open-end value TimedCues uses; getNearestSyncPoint also returns it before the first
     * sample.
     */
    static final long UNSET = -9223372036854775807L;
    final Application app = RuntimeEnvironment.getApplication();

    static TypedHolder n(String... kv) {
        Bundle b = new Bundle();
        // Arguments are taken as key, value pairs, so an odd count indexes past the end.
        for (int i = 0; i < kv.length; i += 2) b.putString(kv[i], kv[i + 1]);
        return new TypedHolder(b);
    }

    static String lastLog(String tag) {
        var l = ShadowLog.getLogsForTag(tag);
        // Throws if the tag has no lines, since the last index of an empty list is -1.
        var i = l.get(l.size() - 1);
        // type is the numeric log priority, so an error line reads 6 followed by the message.
        return i.type + " " + i.msg;
    }

    @Test
    public void notificationValues() {
        // Fields may use the long gcm.notification. prefix or the short gcm.n. one: the title
        // stored long is read through gcm.n.title, and body_loc_args likewise through gcm.n.body.
        TypedHolder h = n("gcm.notification.title", "T", "gcm.n.b", "TRUE", "gcm.n.i", "42", "gcm.n.event_time", "17",
                "gcm.n.body_loc_key", "k", "gcm.notification.body_loc_args", "[\"a\",2]");
        assertEquals("T", h.getStringValue("gcm.n.title"));
        assertTrue(h.getBooleanValue("gcm.n.b"));
        assertEquals(42, (int) h.getIntValue("gcm.n.i"));
        assertEquals(17L, (long) h.getEventTime());
        assertEquals("k", h.getLocKey("gcm.n.body"));
        // Localization arguments come from a JSON array and are all turned into strings, so 2
        // becomes "2".
        assertArrayEquals(new Object[] {"a", "2"}, h.getLocArgs("gcm.n.body"));
        Bundle b = new Bundle();
        b.putString("gcm.notification.e", "1");
        // Only the exact value 1 marks a notification here; true does not.
        assertTrue(TypedHolder.isFcmNotification(b));
        b.putString("gcm.notification.e", "true");
        assertFalse(TypedHolder.isFcmNotification(b));
        // Only the gcm.n. prefix is stripped; other keys come back unchanged.
        assertEquals("title", TypedHolder.stripGcmPrefix("gcm.n.title"));
        assertEquals("x.title", TypedHolder.stripGcmPrefix("x.title"));
    }

    @Test
    public void lightAndVibrate() {
        TypedHolder h = n("gcm.n.light_settings", "[\"#FF0000\",100,200]", "gcm.n.vibrate_timings", "[0,250,100]");
        // #FF0000 parses to the color int 0xFFFF0000 with full alpha, followed by the two numbers
        // as given.
        assertArrayEquals(new int[] {0xFFFF0000, 100, 200}, h.getLightSettings());
        assertArrayEquals(new long[] {0, 250, 100}, h.getVibrateTimings());
    }

    @Test
    public void badNotificationJson() {
        TypedHolder h = n("gcm.n.light_settings", "[\"#000000\",1,2]", "gcm.n.vibrate_timings", "[5]", "gcm.n.j", "[1,");
        // Each of these gives null: #000000, a one-element vibrate array, a two-element light
        // array, the color red0 and an object in place of an array.
        assertNull(h.getLightSettings());
        assertNull(h.getVibrateTimings());
        assertNull(h.getJsonArray("gcm.n.j"));
        // Truncated JSON returns null and logs a message naming the key without its gcm.n. prefix.
        assertTrue(lastLog("NotificationParams").contains("Malformed JSON for key j"));
        assertNull(n("gcm.n.light_settings", "[\"#FF0000\",1]").getLightSettings());
        assertNull(n("gcm.n.light_settings", "[\"red0\",1,2]").getLightSettings());
        assertNull(n("gcm.n.vibrate_timings", "{}").getVibrateTimings());
    }

    String loc(String... kv) {
        // Looks up key t, resolving resource names in the android package.
        return n(kv).getLocalizedString(app.getResources(), "android", "t");
    }

    @Test
    public void localizedString() {
        // A plain value wins over its _loc_key.
        assertEquals("Hi", loc("t", "Hi", "t_loc_key", "ok"));
        // Without a plain value, t_loc_key names a string resource, and ok resolves to OK.
        assertEquals("OK", loc("t_loc_key", "ok"));
        // t_loc_args fill the resource's format arguments: fileSizeSuffix with 12 and MB gives 12
        // MB.
        assertEquals("12 MB", loc("t_loc_key", "fileSizeSuffix", "t_loc_args", "[\"12\",\"MB\"]"));
        assertNull(loc());
    }

    @Test
    public void localizedStringMissing() {
        assertNull(loc("t_loc_key", "no_such_string_x"));
        assertNull(loc("t_loc_key", "fileSizeSuffix", "t_loc_args", "[\"12\"]"));
        // Too few arguments for the format gives null and logs at priority 5 naming key t.
        assertTrue(lastLog("NotificationParams").startsWith("5 Missing format argument for t"));
    }

    @Test
    public void copyFilteredBundle() {
        TypedHolder h = n("from", "f", "google.c.a.e", "1", "gcm.n.title", "T");
        Bundle c = h.copyFilteredBundle();
        // The copy keeps the two keys outside the gcm.n. prefix and drops the title, which the
        // holder still reads afterwards.
        assertEquals(Set.of("from", "google.c.a.e"), c.keySet());
        assertEquals("T", h.getStringValue("gcm.n.title"));
    }

    @Test
    public void storedMessages() {
        AppContextHolder.context = app;
        // The app context is set and the cached instance cleared so getInstance starts fresh; both
        // are reset at the end.
        TypedHolder.instance = null;
        SharedPreferences p = app.getSharedPreferences("io.flutter.plugins.firebase.messaging", 0);
        p.edit().putString("m1", "{\"a\":[1,{\"c\":\"d\"}]}").putString("bad", "{x").putString("notification_ids", "m1,m2,")
                .commit();
        TypedHolder h = TypedHolder.getInstance();
        assertSame(h, TypedHolder.getInstance());
        var m = Map.of("a", List.of(1, Map.of("c", "d")), "to", "m1");
        // A stored message comes back as nested maps and lists under message, with a to entry
        // holding its id.
        assertEquals(Map.of("message", m), h.getStoredMessage("m1"));
        assertNull(h.getStoredMessage("bad"));
        // Unparsable JSON and an unknown id both give null.
        assertNull(h.getStoredMessage("none"));
        h.removeNotificationId("m1");
        assertFalse(p.contains("m1"));
        // Removing m1 deletes its entry and its id from the list, leaving m2, with the trailing
        // comma kept.
        assertEquals("m2,", p.getString("notification_ids", null));
        TypedHolder.instance = null;
        AppContextHolder.context = null;
    }

    @Test
    public void consent() {
        TypedHolder h = new TypedHolder(3);
        int[] codes = {-30, -10, 30, -20, 0, 7};
        String s = "";
        for (int c : codes) {
            h.setConsentFromCode(ConsentType.AD_STORAGE, c);
            // Character 1 of toString is collected after each code, so 123440 means -30 gives 1,
            // -10 gives 2, 30 gives 3, -20 and 0 give 4, and 7 gives 0.
            s += h.toString().charAt(1);
        }
        assertEquals("123440", s);
        EnumMap<ConsentType, ConsentSource> m = new EnumMap<>(ConsentType.class);
        m.put(ConsentType.ANALYTICS_STORAGE, ConsentSource.TCF);
        h = new TypedHolder(m);
        h.setConsentStatus(ConsentType.AD_STORAGE, ConsentSource.API);
        // Built from a map with ANALYTICS_STORAGE from TCF, then with AD_STORAGE set from API, the
        // holder prints 141.
        assertEquals("141", h.toString());
    }

    static String lg(TypedHolder h, int level, List<?> args, boolean m, boolean st) {
        h.log(level, "m", args, m, st);
        // Returns the newest Analytics line as priority and text.
        return lastLog("Analytics");
    }

    @Test
    public void measurementLog() {
        TypedHolder h = new TypedHolder(new LogComponent(new AnalyticsHost(app)));
        // Levels 1, 2, 5, 4 and 3 log at priorities 3, 6, 5, 2 and 4; arguments follow m: joined
        // by commas, none leave m bare, and four are not printed.
        assertEquals(List.of("3 m: a", "6 m: a, b", "5 m: 1, 2, 3", "2 m", "4 m"), List.of(lg(h, 1, List.of("a"), false, true),
                lg(h, 2, List.of("a", "b"), true, false), lg(h, 5, List.of(1, 2, 3), false, false),
                lg(h, 4, List.of(), false, true), lg(h, 3, List.of(1, 2, 3, 4), false, true)));
    }

    @Test
    public void logEventForApp() {
        AnalyticsService s = new AnalyticsService(new AnalyticsHost(app), app, Looper.getMainLooper());
        TypedHolder h = new TypedHolder(s);
        h.logEventToAnalytics("", "lost", null);
        // An empty app id logs an error naming the event instead of sending it.
        assertEquals("6 AppId not known when logging event: lost", lastLog("Analytics"));
        Bundle b = new Bundle();
        b.putString("k", "v");
        h.logEventToAnalytics("app1", "ev", b);
        // Nothing is recorded yet, as the event is posted to the main looper and only arrives once
        // the looper is idled.
        assertTrue(s.events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, s.events.size());
        assertEquals("app1", s.events.get(0).first);
        assertEquals("ev", s.events.get(0).second.name);
        // Each recorded event keeps the app id first and the name with its bundle second.
        assertEquals("v", s.events.get(0).second.params.bundle.getString("k"));
    }

    @Test
    public void cueTimeline() {
        // Kind 2 gives the timeline behavior; the sync times below are 0, 50, 60 and 100, the
        // start of each sample plus the closed sample's end at 50, while open ends add none.
        TypedHolder h = new TypedHolder(2);
        ImmutableList<Object> a = ImmutableList.of("a"), b = ImmutableList.of("b");
        // insertSample is expected to return true only for the closed sample a from 0 to 50.
        assertFalse(h.insertSample(new TimedCues(b, 100, UNSET), 20));
        assertTrue(h.insertSample(new TimedCues(a, 0, 50), 20));
        assertFalse(h.insertSample(new TimedCues(a, 60, UNSET), 150));
        assertSame(a, h.getPeriodForPosition(20));
        // 55 lies after a ends at 50 and before the next start at 60, so the period is the empty
        // list.
        assertSame(ImmutableList.of(), h.getPeriodForPosition(55));
        // 150 falls in b, which starts at 100 and has no end.
        assertSame(b, h.getPeriodForPosition(150));
        long[] next = {h.getNextSyncTime(-5), h.getNextSyncTime(20), h.getNextSyncTime(55), h.getNextSyncTime(150)};
        // The next sync time is the first one after the position, and Long.MIN_VALUE when none is
        // left.
        assertArrayEquals(new long[] {0, 50, 60, Long.MIN_VALUE}, next);
        long[] near = {h.getNearestSyncPoint(-1), h.getNearestSyncPoint(20), h.getNearestSyncPoint(55),
                h.getNearestSyncPoint(100), h.getNearestSyncPoint(150)};
        // The nearest sync point is the last one at or before the position: 100 for both 100 and
        // 150, 50 for 55, UNSET before 0.
        assertArrayEquals(new long[] {UNSET, 0, 50, 100, 100}, near);
        h.removeSamplesBefore(60);
        assertSame(ImmutableList.of(), h.getPeriodForPosition(20));
        // Dropping samples before 60 empties position 20, while b still gives 100 as the next sync
        // time after 70.
        assertEquals(100, h.getNextSyncTime(70));
        h.clear();
        assertEquals(Long.MIN_VALUE, h.getNextSyncTime(0));
    }

    @Test(expected = IllegalArgumentException.class)
    public void cueWithUnsetStart() {
        // A start time of UNSET is rejected with IllegalArgumentException.
        new TypedHolder(2).insertSample(new TimedCues(ImmutableList.of(), UNSET, 0), 0);
    }

    @Test
    public void cachedState() {
        TypedHolder h = new TypedHolder(16);
        // Kind 16 gives a cached state that starts as Uninitialized.
        assertSame(Uninitialized.instance, h.getCurrentState());
        DataState d1 = new DataState("x", 1);
        h.tryUpdate(d1);
        // An update at the same version 1 is ignored, so d1 stays.
        h.tryUpdate(new DataState("old", 1));
        assertSame(d1, h.getCurrentState());
        ReadFailure f = new ReadFailure(new IOException(), 2);
        h.tryUpdate(f);
        // The ReadFailure at version 2 replaces the version-1 data.
        assertSame(f, h.getCurrentState());
        h.tryUpdate(new DataState("v1", 3));
        FinalState end = new FinalState(new IOException());
        h.tryUpdate(end);
        // The FinalState replaces the version-3 data, and data at version 9 still cannot replace
        // it.
        assertSame(end, h.getCurrentState());
        h.tryUpdate(new DataState("y", 9));
        assertSame(end, h.getCurrentState());
    }

    @Test
    public void unmatchedState() {
        TypedHolder h = new TypedHolder(0, new StateHolder(null));
        // A StateHolder given null stores Sentinels.NULL, which getCurrentState reports as null.
        assertNull(h.getCurrentState());
        // tryUpdate throws UnmatchedBranchError when the current state is null or an unknown
        // CacheState subclass.
        assertThrows(UnmatchedBranchError.class, () -> h.tryUpdate(new DataState(1, 1)));
        h.setValue(new StateHolder(new CacheState(1) {}));
        assertThrows(UnmatchedBranchError.class, () -> h.tryUpdate(new DataState(1, 2)));
    }

    static final LoadTask TASK = new LoadTask() {};
    /**
     * JUnit makes a new instance per test method, so each test starts with an empty list that
     * gathers IOExceptions from fail and the text done from done.
     */
    final List<Object> calls = new ArrayList<>();

    TypedHolder request() {
        return new TypedHolder(0, new PendingRequest(new PendingRequest.Callback() {
            public void fail(IOException e) { calls.add(e); }
            public void done() { calls.add("done"); }
        }));
    }

    @Test
    public void loadCallbacks() {
        LoadGate.ready = true;
        request().onLoadCompleted(TASK, 0, 0);
        request().onLoadCanceled(TASK, 0, 0, true);
        new TypedHolder(0, null).onLoadCompleted(TASK, 0, 0);
        LoadGate.ready = false;
        // With the gate open, only the completed load reports done; the cancel and the holder
        // without a request report nothing.
        assertEquals(List.of("done"), calls);
    }

    @Test
    public void loadFailures() {
        LoadGate.ready = false;
        // With the gate closed, completing reports fail with an IOException caused by
        // ConcurrentModificationException instead of done.
        request().onLoadCompleted(TASK, 0, 0);
        IOException e = new IOException();
        // A load error is passed to fail as the same exception and answered with
        // TaskLoader.NO_RETRY.
        assertSame(TaskLoader.NO_RETRY, request().onLoadError(TASK, 0, 0, e, 1));
        assertTrue(((IOException) calls.get(0)).getCause() instanceof ConcurrentModificationException);
        assertSame(e, calls.get(1));
    }

    @Test
    public void requestBody() throws Exception {
        // A short body is inlined as Base64 with flag 0, which ends in a newline, escaped here as
        // \n, together with its length, 2 for hi.
        assertEquals("{\"params\":{\"body\":\"aGk=\\n\",\"bodylength\":2}}", params("hi".getBytes()));
        byte[] big = new byte[10000];
        String md5 = String.format("%032x", new BigInteger(1,
                MessageDigest.getInstance("MD5").digest(Base64.encodeToString(big, 0).getBytes())));
        // A 10000-byte body is not inlined; the params hold the hex MD5 of its Base64 text,
        // zero-padded to 32 digits, with the length.
        assertEquals("{\"params\":{\"bodydigest\":\"" + md5 + "\",\"bodylength\":10000}}", params(big));
    }

    static String params(byte[] body) throws IOException {
        StringWriter s = new StringWriter();
        JsonWriter w = new JsonWriter(s);
        w.beginObject();
        // writeParams writes fields into an already open object, so the helper opens and closes it
        // to get a whole JSON string.
        new TypedHolder(0, body).writeParams(w);
        w.endObject().close();
        return s.toString();
    }

    @Test
    public void timings() {
        ReportingClient c = new ReportingClient();
        TypedHolder h = new TypedHolder(0, c);
        long now = System.currentTimeMillis();
        h.reportTiming(now - 100, 7);
        // Both calls take a start time; the recorded duration is now minus it, so now - 100 gives
        // at least 100.
        h.logMetric(now - 50, "lbl", 3);
        Object[] t = c.reporter.timings.get(0), e = c.reporter.events.get(0);
        assertTrue((long) t[0] >= 100 && (long) t[0] < 5000 && (int) t[1] == 7);
        assertTrue((long) e[1] >= 50 && (long) e[1] < 5000);
        // Event records put the code first and the label last, matching recordEvent's slot order.
        assertEquals(List.of(3, "lbl"), List.of(e[0], e[4]));
    }

    @Test
    public void activityResult() {
        U_2 m = new U_2();
        r_2 f = new r_2();
        m.c.fragments.put("w", f);
        m.E.add(new P_2("x", 1));
        m.E.add(new P_2("w", 5));
        Intent i = new Intent();
        new TypedHolder(0, m).onActivityResult(new ActivityOutcome(-1, i));
        // The result is expected to reach f with request code 5, result code -1 and the intent,
        // leaving one entry in m.E.
        assertEquals(List.of(5, -1, i, 1), List.of(f.requestCode, f.resultCode, f.data, m.E.size()));
    }

    @Test
    public void engine() throws Exception {
        Object c = new TypedHolder(0, new engines.EngineLookup()).getKeyFor("AES/CBC/PKCS5Padding");
        // getKeyFor is expected to return a Cipher for the exact transformation it is given.
        assertEquals("AES/CBC/PKCS5Padding", ((Cipher) c).getAlgorithm());
    }

    @Test
    public void dialogContent() {
        r_2 f = new r_2();
        f.M0 = true;
        f.view = new View(app);
        f.Q0 = new Dialog(app);
        TypedHolder h = new TypedHolder(0, f);
        h.onChanged(null);
        // A null owner leaves the view without a parent.
        assertNull(f.view.getParent());
        h.onChanged((androidx.lifecycle.LifecycleOwner) () -> null);
        // Any non-null owner, even one returning a null lifecycle, attaches the view.
        assertNotNull(f.view.getParent());
    }

    @Test
    public void adCallbacks() {
        nd future = new nd();
        h3_2 failure = new h3_2("x");
        new TypedHolder(0, future).p(failure);
        // assertThrows returns the ExecutionException so its cause can be checked by identity.
        ExecutionException e = assertThrows(ExecutionException.class, future::get);
        assertSame(failure, e.getCause());
        adhost.AdHolder ad = new adhost.AdHolder();
        ad.listener = new ue();
        new TypedHolder(0, ad).r("m", 1, "d", false);
        assertEquals("c0", ad.listener.calls.get(0)[0]);
    }

    @Test
    public void showKeyboard() {
        var c = Robolectric.buildActivity(Activity.class).setup();
        EditText t = new EditText(c.get());
        c.get().setContentView(t);
        // The activity holds the edit text as content and has window focus before restoreFocus
        // runs.
        c.windowFocusChanged(true);
        new TypedHolder(0, t).restoreFocus();
        assertTrue(t.isFocused());
        shadowOf(Looper.getMainLooper()).idle();
        // The keyboard is checked only after idling the main looper, so a request posted there has
        // run.
        assertTrue(shadowOf(c.get().getSystemService(InputMethodManager.class)).isSoftInputVisible());
    }
}
