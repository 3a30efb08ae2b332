/*
 * Exercises TaskRunnable, whose behaviour is picked by the constructor's argument types and, where
 * given, a trailing integer kind, against Robolectric's main looper and an in-process analytics
 * service. Each test builds one or more runnables, runs them synchronously on the test thread,
 * then checks side effects in shared fields: the service's events, properties, upload_queue table
 * and backoffs, the connector's remote service, and the host's identity cache and preferences.
 * Work a kind posts to the main looper only shows up after idle() drains it, so some tests assert
 * both before and after draining. The database is closed after every test.
 */
package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import analytics.*;
import android.animation.ValueAnimator;
import android.app.job.*;
import android.content.*;
import android.database.Cursor;
import android.os.*;
import android.util.Pair;
import android.view.View;
import com.google.android.gms.internal.ads.zj;
import com.google.android.gms.internal.measurement.*;
import com.google.android.gms.measurement.internal.RemoteMeasurementService;
import common.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;
import jobs.JobCompletion;
import listeners.Listener;
import model.Outcome;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;
import results.ResultHandler;
import viewcompat.ViewAnimation;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableAnalyticsTest {
    Context cx = RuntimeEnvironment.getApplication();
    AnalyticsHost host = new AnalyticsHost(cx);
    AnalyticsService svc = new AnalyticsService(host, cx, Looper.getMainLooper());
    ServiceStub stub = new ServiceStub(svc);
    AppMetadata md = new AppMetadata("app1", "gmp1");
    RemoteMeasurementService remote = new RemoteMeasurementService();
    ServiceConnector conn = new ServiceConnector(host, remote);
    Handler main = new Handler(Looper.getMainLooper());
    /**
     * Shared by every handler() instance; each handle call appends the action name joined to its
     * parsed JSON.
     */
    List<String> seen = new ArrayList<>();

    /**
     * Drains the main looper so results that TaskRunnable posted there become visible to
     * assertions.
     */
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }
    /**
     * Scans Robolectric's captured log; used for failure branches whose only trace is a log line.
     */
    static boolean logged(String s) { return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains(s)); }
    /**
     * Every event built here has origin "app" and timestamp 5, so only name and params vary
     * between tests.
     */
    static Event ev(String name, Bundle b) { return new Event(name, new EventParams(b), "app", 5L); }
    /**
     * Space-joined event names in delivery order, e.g. "_cmpx made" when an editor appends an
     * event.
     */
    String names() { return svc.events.stream().map(p -> p.second.name).collect(Collectors.joining(" ")); }
    SharedPreferences prefs() { return host.preferences.prefs; }

    @After public void close() { svc.database.close(); }

    /**
     * The callable's result, or null when it throws, is posted rather than delivered inline, so
     * the list stays empty until idle() and then holds "r" and null in run order.
     */
    @Test public void kind0CallableResultToHandler() {
        List<Object> got = new ArrayList<>();
        ResultHandler sink = got::add;
        new TaskRunnable((Callable<?>) () -> "r", sink, main, 0).run();
        new TaskRunnable((Callable<?>) () -> { throw new Exception("x"); }, sink, main, 0).run();
        assertTrue(got.isEmpty());
        idle();
        assertEquals(Arrays.asList("r", null), got);
    }

    /**
     * Runs inline and returns the given flag; a true return is what stops dispatch from reaching
     * later handlers.
     */
    ActionHandler handler(boolean take) {
        return new ActionHandler() {
            public Executor executor() { return Runnable::run; }
            public boolean handle(String a, JSONObject j) { seen.add(a + j); return take; }
        };
    }

    /**
     * The first handler declines and the second accepts, so the third is never called and each run
     * records two entries; the action is lower-cased ("Close" becomes "close") and null args reach
     * handlers as {}.
     */
    @Test public void kind1ActionToFirstTakingHandler() {
        ActionHandler[] hs = {handler(false), handler(true), handler(true)};
        new TaskRunnable("Close", "{\"a\":1}", hs, 1).run();
        new TaskRunnable("open", null, hs, 1).run();
        assertEquals(List.of("close{\"a\":1}", "close{\"a\":1}", "open{}", "open{}"), seen);
    }

    /**
     * An empty name and unparsable JSON are both rejected before any handler runs, leaving only
     * log lines.
     */
    @Test public void kind1DropsEmptyNameAndBadArgs() {
        ActionHandler[] hs = {handler(true)};
        new TaskRunnable("", "{}", hs, 1).run();
        new TaskRunnable("x", "{bad", hs, 1).run();
        assertTrue(seen.isEmpty());
        assertTrue(logged("empty action name") && logged("failed to parse args"));
    }

    /**
     * The listener is posted for both outcomes (n[0] reaches 2 only after idle), while the
     * dispatcher's finisher runs synchronously once, for code 1 only, as code 2 skips it.
     */
    @Test public void kind2ListenerPostedFinisherUnlessCode2() {
        int[] n = new int[2];
        CallbackDispatcher d = new CallbackDispatcher(main, () -> n[1]++);
        Listener l = () -> n[0]++;
        new TaskRunnable(d, l, new Outcome(1), 2).run();
        new TaskRunnable(d, l, new Outcome(2), 2).run();
        assertArrayEquals(new int[]{0, 1}, n);
        idle();
        assertEquals(2, n[0]);
    }

    @Test public void kind3UpdateThenAnimation() {
        View v = new View(cx);
        ValueAnimator a = ValueAnimator.ofInt(0, 1);
        // This updater only records the view while the animator has not started, so finding v
        // recorded proves the update ran before the animation was started.
        zj u = new zj() { public void a(View x) { if (!a.isStarted()) super.a(x); } };
        new TaskRunnable(v, new ViewAnimation(), u, a).run();
        assertEquals(List.of(v), u.views);
        assertTrue(a.isStarted());
    }

    /**
     * Keys are app id plus property name ("app1/p"); a null value removes the entry instead of
     * storing it.
     */
    @Test public void kind4ConditionalPropertyPutOrRemove() {
        new TaskRunnable(stub, new ConditionalProperty(new UserProperty("p", 1L)), md).run();
        assertTrue(svc.conditionalProperties.containsKey("app1/p"));
        new TaskRunnable(stub, new ConditionalProperty(new UserProperty("p", null)), md).run();
        assertTrue(svc.conditionalProperties.isEmpty());
    }

    /**
     * With no event editor cached for the app, the event is stored unchanged and paired with the
     * metadata's app id.
     */
    @Test public void kind5EventWithoutEditor() {
        Event e = ev("buy", new Bundle());
        new TaskRunnable(stub, e, md).run();
        assertEquals(Pair.create("app1", e), svc.events.get(0));
    }

    /**
     * Campaign events whose _cis is one of the two referrer values are renamed to _cmpx; any other
     * value keeps _cmp, and the params bundle travels with the renamed event.
     */
    @Test public void kind5CampaignFromReferrerRenamed() {
        for (String s : new String[]{"referrer broadcast", "referrer API", "x"}) {
            Bundle b = new Bundle();
            b.putString("_cis", s);
            new TaskRunnable(stub, ev("_cmp", b), md).run();
        }
        assertEquals("_cmpx _cmpx _cmp", names());
        assertEquals("referrer API", svc.events.get(1).second.params.bundle.getString("_cis"));
    }

    /**
     * With an editor cached for app1, its edits are applied to the params (v becomes 2), its
     * created events are appended after the original, and the editor is shown
     * "campaign_details_filtered" for the campaign event.
     */
    @Test public void kind5EventEditorEditsCreatesAndFails() {
        E_2 ees = new E_2();
        svc.config.eesCache.put("app1", ees);
        ees.edits.put("v", 2L);
        ees.created.add(new b_2("made", 7L, new HashMap<>()));
        Bundle b = new Bundle();
        b.putString("_cis", "referrer API");
        new TaskRunnable(stub, ev("_cmp", b), md).run();
        assertEquals("campaign_details_filtered", ees.c.a.a);
        assertEquals("_cmpx made", names());
        assertEquals(2L, svc.events.get(0).second.params.bundle.getLong("v"));
        // From here the editor fails, so the next event passes through as the same instance,
        // landing at index 2 after the two earlier events, and "EES error" is logged.
        ees.failure = new Q_2("f");
        Event e = ev("buy", new Bundle());
        new TaskRunnable(stub, e, md).run();
        assertSame(e, svc.events.get(2).second);
        assertTrue(logged("EES error"));
    }

    /**
     * This kind takes the app id as a plain string instead of reading it from metadata.
     */
    @Test public void kind6EventForApp() {
        Event e = ev("buy", new Bundle());
        new TaskRunnable(stub, e, "other").run();
        assertEquals(Pair.create("other", e), svc.events.get(0));
    }

    @Test public void kind7UserPropertySetOrRemove() {
        new TaskRunnable(stub, new UserProperty("p", "v"), md).run();
        assertEquals("v", svc.userProperties.get("app1/p").getValue());
        new TaskRunnable(stub, new UserProperty("p", null), md).run();
        assertTrue(svc.userProperties.isEmpty());
    }

    /**
     * Queues a batch for app1 whose upload URI host, sgtm.test, is also the key backoffs are
     * stored under; returns the new rowId.
     */
    long row(int type) {
        ContentValues v = new ContentValues();
        v.put("app_id", "app1");
        v.put("upload_uri", "https://sgtm.test/u");
        v.put("upload_type", type);
        return svc.database.getDatabase().insert("upload_queue", null, v);
    }

    /**
     * Returns -1 when no row matches, so col(b, "1") == -1 means the row was deleted.
     */
    int col(long row, String c) {
        try (Cursor k = svc.database.getDatabase().rawQuery("SELECT " + c + " FROM upload_queue WHERE rowId=" + row, null)) {
            return k.moveToFirst() ? k.getInt(0) : -1;
        }
    }

    /**
     * Posts the kind-8 status task to the service's worker; the idle() that follows is what lets
     * these tests see its effects.
     */
    void onWorker(long row, int result, long signal) {
        svc.worker().post(new TaskRunnable(stub, md, new UploadStatus(row, result, signal), 8));
        idle();
    }

    /**
     * Result 1 with a signal row id deletes the batch row, promotes the signal row's upload_type
     * from 4 to 1, drops the host's backoff and schedules an upload for app1.
     */
    @Test public void kind8UploadedDeletesAndPromotesSignalBatch() {
        long b = row(0), s = row(4);
        svc.backoffs.put("sgtm.test", new Backoff(svc));
        onWorker(b, 1, s);
        assertEquals(-1, col(b, "1"));
        assertEquals(1, col(s, "upload_type"));
        assertTrue(svc.backoffs.isEmpty());
        assertEquals(List.of("app1"), svc.scheduledUploads);
    }

    /**
     * Two result-3 reports create one backoff for the host with attempts 2 and push the next retry
     * at least 30 s later; a result-2 report raises retry_count to 3 but leaves attempts at 2.
     */
    @Test public void kind8FailuresBackoffAndRetryCount() {
        long b = row(0);
        onWorker(b, 3, 0);
        Backoff k = svc.backoffs.get("sgtm.test");
        long first = k.nextRetryAt;
        onWorker(b, 3, 0);
        assertEquals(2, k.attempts);
        assertTrue(k.nextRetryAt - first >= 30_000);
        onWorker(b, 2, 0);
        assertEquals(2, k.attempts);
        assertEquals(3, col(b, "retry_count"));
        // b + 9 was never inserted, so the task only logs and no new backoff appears.
        onWorker(b + 9, 3, 0);
        assertEquals(1, svc.backoffs.size());
        assertTrue(logged("Queued batch doesn't exist"));
    }

    /**
     * The id fetched from the remote service is written to the reference, the host's identity
     * cache and preferences under app_instance_id.
     */
    @Test public void kind9InstanceIdToReference() {
        AtomicReference<String> ref = new AtomicReference<>();
        new TaskRunnable(conn, ref, md).run();
        String id = remote.instanceIds.get("app1");
        assertEquals(id, ref.get());
        assertEquals(id, host.identityCache.instanceId.get());
        assertEquals(id, prefs().getString("app_instance_id", null));
    }

    /**
     * Same lookup and persistence as the reference form, with the id returned to the receiver
     * under key "r".
     */
    @Test public void kind10InstanceIdToReceiver() {
        M_2 rx = new M_2();
        new TaskRunnable(md, rx, conn, 10).run();
        String id = remote.instanceIds.get("app1");
        assertEquals(id, rx.replies.get(0).getString("r"));
        assertEquals(id, prefs().getString("app_instance_id", null));
    }

    /**
     * Seeds a cached and stored id with consent_analytics_storage false, the state the consent
     * test expects to be wiped.
     */
    void old() {
        host.identityCache.instanceId.set("old");
        prefs().edit().putString("app_instance_id", "old").putBoolean("consent_analytics_storage", false).commit();
    }

    void assertCleared() {
        assertNull(host.identityCache.instanceId.get());
        assertNull(prefs().getString("app_instance_id", null));
    }

    /**
     * With analytics storage consent false, both forms return null, clear the cached and stored
     * id, and never ask the remote service for an id.
     */
    @Test public void kinds9And10ConsentDeniedClearsId() {
        old();
        AtomicReference<String> ref = new AtomicReference<>("old");
        new TaskRunnable(conn, ref, md).run();
        assertNull(ref.get());
        assertCleared();
        old();
        M_2 rx = new M_2();
        new TaskRunnable(md, rx, conn, 10).run();
        assertNull(rx.replies.get(0).getString("r"));
        assertCleared();
        assertTrue(remote.instanceIds.isEmpty());
    }

    /**
     * A null remote service yields a null reply for kind 10 and makes kind 11 drop the status,
     * each leaving a log line.
     */
    @Test public void kinds10And11NoRemoteService() {
        conn.remoteService = null;
        M_2 rx = new M_2();
        new TaskRunnable(md, rx, conn, 10).run();
        assertNull(rx.replies.get(0).getString("r"));
        new TaskRunnable(conn, md, new UploadStatus(1, 1, 0), 11).run();
        assertTrue(logged("Failed to get app instance id") && logged("Discarding data"));
    }

    @Test public void kind11UploadStatusToService() {
        UploadStatus st = new UploadStatus(1, 1, 0);
        new TaskRunnable(conn, md, st, 11).run();
        assertEquals(List.of(st), remote.statuses);
    }

    /**
     * Kind 12 finishes the wrapped job, checked through Robolectric's JobService shadow.
     */
    @Test public void kind12JobFinished() {
        JobService js = new JobService() {
            public boolean onStartJob(JobParameters p) { return false; }
            public boolean onStopJob(JobParameters p) { return false; }
        };
        new TaskRunnable(new JobCompletion(new JobClient(js)), host.log, null, 12).run();
        assertTrue(((ShadowJobService) Shadow.extract(js)).getIsJobFinished());
    }
}
