/*
 * Tests TaskRunnable, which is built from a target, an integer case number and a subject. Each
 * test runs one case, either directly through run or posted to the paused Robolectric main looper,
 * then checks what the case left on recording objects. Cases 0 to 3 read and settle SettableTask
 * instances through listeners, success continuations and callables. Later cases cover ads
 * initialization, activity recreation, notification threads, media metadata and other targets.
 * Static flags and logs on shared classes are cleared by reset around every test, so each test
 * starts with flags off and recorders empty.
 */
package tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import a3.J0_2;
import android.app.Activity;
import android.app.Application;
import android.graphics.*;
import android.graphics.drawable.*;
import android.media.*;
import android.media.MediaPlayer.TrackInfo;
import android.os.*;
import android.view.View;
import android.widget.FrameLayout;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.*;
import com.google.android.gms.internal.measurement.N1_2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import java.io.IOException;
import java.time.Duration;
import java.util.*;
import java.util.concurrent.*;
import me.carda.awesome_notifications.core.exceptions.AwesomeNotificationsException;
import me.carda.awesome_notifications.core.threads.NotificationThread;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    static Application app() { return RuntimeEnvironment.getApplication(); }
    static void run(Object p, int k, Object s) { new TaskRunnable(p, k, s).run(); }
    /**
     * Moves the paused main looper's clock forward by ms and runs every message due by then, which
     * is how posted and delayed runnables execute here.
     */
    static void idle(long ms) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); }
    static Activity act() { return Robolectric.buildActivity(Activity.class).setup().get(); }
    static SettableTask done(Object v) { SettableTask t = new SettableTask(); t.setResult(v); return t; }
    /**
     * Case 2 runs a TaskCallback that holds f and the new task t against src. The continuation
     * tests expect t to settle from the outcome of f or src.
     */
    static SettableTask cont(SettableTask src, SuccessContinuation f) { SettableTask t = new SettableTask(); run(new TaskCallback(f, t), 2, src); return t; }
    /**
     * Case 3 calls c and settles t with its value or its failure.
     */
    static SettableTask call(Callable<?> c) { SettableTask t = new SettableTask(); run(c, 3, t); return t; }

    /**
     * Runs before and after each test because the cases write static state. It puts the init
     * manager back to neither flag set, with no queued listeners, no f and a fresh config whose
     * settings are -1. It then turns every flag off and empties every recorder.
     */
    @Before @After public void reset() {
        J0_2 m = J0_2.e(); m.c = m.d = false; m.b.clear(); m.f = null; m.h = new T2.q_2();
        g7_2.Ka.v = g7_2.K4.v = g7_2.P1.v = G7_2.a.v = G7_2.b.v = false;
        X2.b_2.info = X2.b_2.failure = null;
        androidx.core.app.f_2.d = androidx.core.app.f_2.e = null;
        e3.i_2.log.clear(); e3.i_2.modules.clear(); Z2.l_2.B.g.reported.clear(); Q3.B_2.launched.clear();
        d3.A_2.log.clear();
    }

    @Test public void failureAndSuccessListeners() {
        List<Object> got = new ArrayList<>();
        Exception e = new Exception();
        SettableTask t = new SettableTask(); t.setException(e);
        // Case 0 hands a failed task's exception to a FailureListener, and case 1 hands a
        // successful task's result to a SuccessListener.
        run(new TaskCallback(new Object(), (FailureListener) got::add), 0, t);
        run(new TaskCallback(new Object(), (SuccessListener) got::add), 1, done("v"));
        assertEquals(List.of(e, "v"), got);
        // Case 0 on a task that succeeded throws IllegalStateException, so it needs a failed task.
        assertThrows(IllegalStateException.class, () -> run(new TaskCallback(new Object(), (FailureListener) got::add), 0, done(1)));
    }

    @Test public void continuation() {
        // "a" goes to the function, which returns a task holding "ab", and the outer task takes
        // that result.
        assertEquals("ab", cont(done("a"), v -> done(v + "b")).getResult());
    }

    @Test public void continuationFailures() {
        Exception e = new Exception();
        SettableTask failed = new SettableTask(), canceled = new SettableTask(); failed.setException(e); canceled.cancel();
        // A failed source skips the function and passes its exception on unchanged.
        assertSame(e, cont(failed, v -> null).getException());
        RuntimeExecutionException w = new RuntimeExecutionException(new Error());
        // A RuntimeExecutionException thrown by the function is set as-is, not unwrapped to its
        // cause.
        assertSame(w, cont(done(1), v -> { throw w; }).getException());
        assertSame(e, cont(done(1), v -> { throw e; }).getException());
        // A canceled source leaves the result canceled.
        assertTrue(cont(canceled, v -> null).isCanceled());
        // A function that returns null instead of a task leaves a NullPointerException on the
        // result.
        assertTrue(cont(done(1), v -> null).getException() instanceof NullPointerException);
        // A returned task that fails or is canceled passes that outcome on to the result.
        assertSame(e, cont(done(1), v -> failed).getException());
        assertTrue(cont(done(1), v -> canceled).isCanceled());
    }

    @Test public void callable() {
        assertEquals("v", call(() -> "v").getResult());
        Exception e = new Exception();
        assertSame(e, call(() -> { throw e; }).getException());
        Error err = new Error();
        Exception w = call(() -> { throw err; }).getException();
        // An Error from the callable is wrapped in a plain RuntimeException with the Error as
        // cause, whereas a thrown Exception is set unwrapped.
        assertTrue(w.getClass() == RuntimeException.class && w.getCause() == err);
    }

    @Test public void adEvent() {
        L3.Z_2 m = new L3.Z_2(); m.O_3 = new J6.r_2(); Map<String, Object> a = Map.of("k", 1);
        run(m, 4, a);
        // Case 4 forwards the map to the manager's channel as method "onAdEvent", with null as the
        // third argument.
        assertArrayEquals(new Object[] {"onAdEvent", a, null}, m.O_3.calls.get(0));
    }

    @Test public void initMobileAds() {
        V6.U_2 l = new V6.U_2();
        // With neither manager flag set, the listener receives true, f records two calls, and
        // initialization is logged as running on the calling thread.
        run(l, 5, app());
        assertEquals(List.of(true), l.statuses);
        assertEquals(2, J0_2.e().f.calls.size());
        assertTrue(e3.i_2.log.contains("Initializing on calling thread"));
    }

    @Test public void initMobileAdsStates() {
        J0_2 m = J0_2.e(); V6.U_2 l = new V6.U_2();
        // While c is set, the listener is only queued on b and f stays null.
        m.c = true; run(l, 5, null);
        assertEquals(List.of(l), m.b); assertNull(m.f);
        // Once d is set, the listener receives true at once.
        m.c = false; m.d = true; m.b.clear(); run(l, 5, null);
        assertEquals(List.of(true), l.statuses);
        m.d = false;
        // With neither flag set, a null listener and a null context throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> run(null, 5, null));
        // With h.a at 1 and flags G7_2.a and Ka on, the third call on f is an X0_2, d ends set and
        // the log reports the background thread.
        m.c = false; m.h.a = 1; G7_2.a.v = g7_2.Ka.v = true;
        run(null, 5, app());
        assertTrue(m.f.calls.get(2) instanceof a3.X0_2);
        assertTrue(m.d && e3.i_2.log.contains("Initializing on bg thread"));
        // With G7_2.b on instead of G7_2.a, d still ends set but nothing is logged.
        m.c = m.d = false; G7_2.a.v = false; G7_2.b.v = true; e3.i_2.log.clear();
        run(null, 5, app());
        assertTrue(m.d && e3.i_2.log.isEmpty());
    }

    @Test public void elapsedStat() {
        Rl s = new Rl();
        // The target is the start time from elapsedRealtime. When posted 250 ms later, case 6
        // records the elapsed difference under "cld_r", which is exactly 250 because idle advances
        // the clock by the delay.
        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(SystemClock.elapsedRealtime(), 6, s), 250);
        idle(250);
        assertEquals(250L, s.a.get("cld_r"));
    }

    @Test public void swipeSettle() {
        Activity a = act(); View v = new View(a); a.setContentView(v);
        // With frames at 2, f() returns true twice and then false, taking frames 2, 1, 0, -1.
        // After that the dismiss callback receives the view.
        SwipeDismissBehavior b = new SwipeDismissBehavior(); b.a = new W.d_2(); b.a.frames = 2;
        View[] dismissed = {null}; b.b = view -> dismissed[0] = view;
        // Only one run is made directly, so the later f() calls must come from callbacks that idle
        // executes.
        new TaskRunnable(b, v, true).run();
        idle(1000);
        assertEquals(-1, b.a.frames);
        assertSame(v, dismissed[0]);
    }

    @Test public void addAdView() {
        a3.E0_2 f = new a3.E0_2(); f.l = new FrameLayout(app()); View v = new View(app());
        // Case 8 unwraps the b_2 wrapper and adds the view as the first child of the frame's
        // layout.
        run(new E3.b_2(v), 8, f);
        assertSame(v, f.l.getChildAt(0));
    }

    @Test public void recreationActivity() {
        androidx.core.app.e_2 cb = new androidx.core.app.e_2(); Activity a = act();
        // When the posted case 9 runs, it sets the callback's L to the activity.
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(a, 9, cb));
        idle(0);
        assertSame(a, cb.L);
    }

    @Test public void recreationUnregister() {
        int[] n = {0};
        androidx.core.app.e_2 cb = new androidx.core.app.e_2() { public void onActivityStarted(Activity a) { n[0]++; } };
        app().registerActivityLifecycleCallbacks(cb);
        // Case 10 unregisters the callback from the application, so starting an activity afterward
        // never reaches onActivityStarted.
        run(cb, 10, app());
        act();
        assertEquals(0, n[0]);
    }

    /**
     * Receiver for case 11's reflective calls. The stop overloads record the token plus their last
     * argument, and fail throws so the invoke failure path is covered.
     */
    public static class AT {
        public final List<Object> got = new ArrayList<>();
        public void stop(Object t, Boolean b, String r) { got.add(t); got.add(r); }
        public void stop(Object t, Boolean b) { got.add(t); got.add(b); }
        public void fail(Object t, Boolean b, String r) { throw new RuntimeException("Unable to stop activity"); }
    }

    @Test public void stopActivity() throws Exception {
        AT at = new AT(); Object tok = new Object();
        androidx.core.app.f_2.d = AT.class.getMethod("stop", Object.class, Boolean.class, String.class);
        // With d set to the three-argument method, case 11 invokes it on at with the token and the
        // reason "AppCompat recreation".
        run(tok, 11, at);
        assertEquals(List.of(tok, "AppCompat recreation"), at.got);
    }

    @Test public void stopActivityFallbackAndFailures() throws Exception {
        AT at = new AT(); Object tok = new Object();
        androidx.core.app.f_2.e = AT.class.getMethod("stop", Object.class, Boolean.class);
        // With only e set, case 11 falls back to the two-argument method and passes false.
        run(tok, 11, at);
        assertEquals(List.of(tok, false), at.got);
        androidx.core.app.f_2.d = androidx.core.app.f_2.e;
        // With d pointing at the two-argument method, nothing is logged under ActivityRecreator.
        run(tok, 11, at);
        assertTrue(ShadowLog.getLogsForTag("ActivityRecreator").isEmpty());
        // invoke wraps the target's exception, so it is logged rather than rethrown
        androidx.core.app.f_2.d = AT.class.getMethod("fail", Object.class, Boolean.class, String.class);
        run(tok, 11, at);
        assertEquals("Unable to stop activity",
                ShadowLog.getLogsForTag("ActivityRecreator").get(0).throwable.getCause().getMessage());
    }

    @Test public void sequentialExecutor() {
        // The worker built from the executor alone drains ex.M in order. While a task runs,
        // toString names that task, and once the queue is empty it reports IDLE.
        b5.i_2 ex = new b5.i_2(); TaskRunnable w = new TaskRunnable(ex); List<String> got = new ArrayList<>();
        Runnable r = () -> got.add(w.toString());
        ex.M.add(r); ex.M.add(() -> got.add("2"));
        w.run();
        assertEquals(List.of("SequentialExecutorWorker{running=" + r + "}", "2"), got);
        assertEquals("SequentialExecutorWorker{state=IDLE}", w.toString());
        // ex.O ends at 1 even though two tasks ran.
        assertEquals(1, ex.O);
    }

    @Test public void sequentialExecutorFailures() {
        b5.i_2 ex = new b5.i_2(); TaskRunnable w = new TaskRunnable(ex); List<Boolean> got = new ArrayList<>();
        // A task that throws RuntimeException is caught and the worker carries on. The interrupt
        // the task set is cleared before the next task, which sees false, and is set again on the
        // calling thread when run returns.
        ex.M.add(() -> { Thread.currentThread().interrupt(); throw new RuntimeException(); });
        ex.M.add(() -> got.add(Thread.currentThread().isInterrupted()));
        w.run();
        assertTrue(Thread.interrupted());
        assertEquals(List.of(false), got);
        // With N at 4 the worker runs nothing and the queued task stays.
        ex.N = 4; ex.M.add(() -> got.add(true));
        w.run();
        assertEquals(1, ex.M.size());
        ex.N = 1; ex.M.clear(); ex.M.add(() -> { throw new Error(); });
        // An Error escapes run, and N is left at 1.
        assertThrows(Error.class, w::run);
        assertEquals(1, ex.N);
        ex.N = 3;
        // N at 3 is reported as QUEUED.
        assertEquals("SequentialExecutorWorker{state=QUEUED}", w.toString());
    }

    @Test public void notificationPostExecute() {
        NotificationThread cb = new NotificationThread(null);
        NotificationThread wk = new NotificationThread(null) { public Object onPostExecute(Object r) { return r + "!"; } };
        Handler h = new Handler(Looper.getMainLooper());
        // The posted case 13 passes "r" through the worker's onPostExecute and reports "r!", with
        // no error, to the callback's whenComplete.
        h.post(new TaskRunnable(new app.task.TaskRunnable(cb, wk, h), 13, "r"));
        idle(0);
        assertArrayEquals(new Object[] {"r!", null}, cb.completions.get(0));
    }

    @Test public void notificationBackground() {
        NotificationThread cb = new NotificationThread(null);
        // Case 14 runs the given thread's background work and reports its value, with no error, to
        // the callback.
        run(cb, 14, new NotificationThread(() -> "v"));
        assertArrayEquals(new Object[] {"v", null}, cb.completions.get(0));
    }

    /**
     * Makes a worker whose onPostExecute throws e, either as an unchecked exception or as an
     * AwesomeNotificationsException.
     */
    static NotificationThread postFails(Exception e) {
        return new NotificationThread(null) {
            public Object onPostExecute(Object r) throws AwesomeNotificationsException {
                if (e instanceof RuntimeException) throw (RuntimeException) e;
                throw (AwesomeNotificationsException) e;
            }
        };
    }

    @Test public void notificationErrors() {
        AwesomeNotificationsException ane = new AwesomeNotificationsException("c", "m", null);
        IOException io = new IOException(); RuntimeException re = new RuntimeException();
        NotificationThread cb = new NotificationThread(null);
        run(new app.task.TaskRunnable(cb, postFails(ane), null), 13, "r");
        run(new app.task.TaskRunnable(cb, postFails(re), null), 13, "r");
        run(cb, 14, new NotificationThread(() -> { throw ane; }));
        run(cb, 14, new NotificationThread(() -> { throw io; }));
        List<Object[]> c = cb.completions;
        // An AwesomeNotificationsException reaches the callback unchanged, whether it came from
        // post-execute or from background work.
        assertSame(ane, c.get(0)[1]); assertSame(ane, c.get(2)[1]);
        // Other exceptions, here a RuntimeException from post-execute and an IOException from
        // background work, arrive wrapped with code NOTIFICATION_THREAD_EXCEPTION and the original
        // as cause.
        for (int i : new int[] {1, 3}) {
            AwesomeNotificationsException w = (AwesomeNotificationsException) c.get(i)[1];
            assertEquals("NOTIFICATION_THREAD_EXCEPTION", w.code);
            assertSame(i == 1 ? re : io, w.getCause());
        }
        // If whenComplete throws while reporting success, the case calls it again with a null
        // result and that exception. That is why every success entry is followed by {null, ane}.
        NotificationThread bad = new NotificationThread(null) {
            public void whenComplete(Object r, AwesomeNotificationsException e) throws AwesomeNotificationsException {
                super.whenComplete(r, e);
                if (e == null) throw ane;
            }
        };
        run(new app.task.TaskRunnable(bad, new NotificationThread(null), null), 13, "r");
        run(bad, 14, new NotificationThread(() -> "v"));
        assertArrayEquals(new Object[] {null, ane}, bad.completions.get(1));
        assertArrayEquals(new Object[] {null, ane}, bad.completions.get(3));
    }

    @Test public void windowBackground() {
        Activity a = act(); c3.j d = new c3.j(); d.N = new c3.d_2(); d.N.M = a; Drawable bg = new ColorDrawable(1);
        // Case 15 sets the drawable as the background of the window of the activity held in d.N.M.
        run(bg, 15, d);
        assertSame(bg, shadowOf(a.getWindow()).getBackgroundDrawable());
    }

    @Test public void playerListener() {
        W4.c_2 l = new W4.c_2(); l.N = new ZF(); Vd v = new Vd();
        run(v, 16, l);
        Object[] s = l.N.L.k.sent.get(0);
        // Case 16 sends event 25 to the player's listeners, with a YF wrapping the given object.
        assertEquals(25, s[0]); assertSame(v, ((YF) s[1]).a);
    }

    @Test public void adEventLog() {
        W4.c_2 l = new W4.c_2(); l.N = new ZF(); OG g = l.N.L.p; g.d.P = new mI(); LF e = new LF();
        run(e, 17, l);
        Object[] s = g.events.get(0);
        // Case 17 logs event 1020 through g, with a KG holding g.d.P and an mx holding the event.
        assertEquals(1020, s[1]); assertSame(g.d.P, ((KG) s[0]).a); assertSame(e, ((mx) s[2]).b);
    }

    @Test public void queuePut() {
        V2_2 w = new V2_2(); e3_2 i = new e3_2();
        run(w, 18, i);
        assertSame(i, w.M.peek());
        // With the thread already interrupted, the put is abandoned and the queue keeps one item.
        // The interrupt is set again afterward, and Thread.interrupted both checks it and clears
        // it.
        Thread.currentThread().interrupt();
        run(w, 18, i);
        assertTrue(Thread.interrupted()); assertEquals(1, w.M.size());
    }

    @Test public void contentFetch() {
        // With found.b at 1 the fetch goes ahead, recording one r5_2 whose first argument is Q (7)
        // and which finishes once.
        v5_2 f = new v5_2(); f.Q = 7; f.found.b = 1;
        run(f, 19, new View(app()));
        r5_2 c = f.O.O.get(0);
        assertEquals(7, c.args[0]); assertEquals(1, c.finished);
    }

    @Test public void contentFetchRules() {
        View v = new View(app()); v5_2 f = new v5_2(); f.found.a = 1;
        // With found.a at 1 and b at 0, nothing is recorded.
        run(f, 19, v);
        assertTrue(f.O.O.isEmpty());
        v5_2 k = new v5_2() { public N1.G_2 a(View x, r5_2 c) { c.k = 1; return found; } };
        k.found.a = 1;
        // When a() marks k on the r5_2 it is given, two runs on the same view record only one
        // entry.
        run(k, 19, v); run(k, 19, v);
        assertEquals(1, k.O.O.size());
        RuntimeException e = new RuntimeException();
        // An exception thrown by a() is reported under "ContentFetchTask.fetchContent" instead of
        // propagating.
        run(new v5_2() { public N1.G_2 a(View x, r5_2 c) { throw e; } }, 19, v);
        assertArrayEquals(new Object[] {"ContentFetchTask.fetchContent", e}, Z2.l_2.B.g.reported.get(0));
    }

    @Test public void passCancel() {
        nd src = new nd(), dst = new nd();
        // Case 20 cancels dst only when src is already canceled, so running while src is pending
        // changes nothing.
        run(dst, 20, src);
        assertFalse(dst.isCancelled());
        src.cancel(true);
        run(dst, 20, src);
        assertTrue(dst.isCancelled());
    }

    @Test public void clearcut() {
        g7_2.K4.v = true; Binder b = new Binder(); N1_2 c = new N1_2();
        e3.i_2.modules.put("com.google.android.gms.ads.clearcut.DynamiteClearcutLogger", b);
        // With K4 on and the clearcut module loading as binder b, case 21 sets c.L and stores on
        // c.M an h5_2 holding the binder and a context holder for the application.
        run(app(), 21, c);
        h5_2 p = (h5_2) c.M;
        assertTrue(c.L); assertSame(b, p.binder); assertSame(app(), p.context.L);
    }

    @Test public void clearcutOffOrMissing() {
        N1_2 c = new N1_2(); Object m = c.M;
        // With K4 off, c.M is left as it was.
        run(app(), 21, c);
        assertSame(m, c.M);
        g7_2.K4.v = true;
        // With K4 on but no module registered, c.L stays false and exactly one failure line is
        // logged.
        run(app(), 21, c);
        assertFalse(c.L); assertEquals(List.of("Cannot dynamite load clearcut"), e3.i_2.log);
    }

    /**
     * Case 22 posts an M9 check due exactly 1000 ms later. After idling, the check has run once,
     * and its third argument is the built engine.
     */
    static J9 js(String path) {
        O5.a_2 f = new O5.a_2(); f.a = path; f.d = app();
        run(new T9(), 22, f);
        // mMessages is the head of the queue's list, so the check must be the earliest pending
        // message.
        Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        assertEquals(1000, m.getWhen() - SystemClock.uptimeMillis());
        M9 check = (M9) m.getCallback();
        idle(1000);
        assertEquals(1, check.runs);
        return (J9) check.args[2];
    }

    @Test public void jsEngine() {
        J9 e = js("x.js");
        // A path ending in .js gives mode 3 and a page containing a script tag that loads it.
        assertEquals(3, e.mode);
        assertTrue(e.content.contains("<script src=\"x.js\">"));
        assertTrue(e.handlers.get("/jsLoaded") instanceof O9);
        // The reload handler's third argument wraps that handler itself, and the engine is stored
        // as P on the listener reached through e.L.
        P9 r = (P9) e.handlers.get("/requestReload");
        assertSame(r, ((K2.b_2) r.args[2]).L);
        assertSame(e, ((E5.O_2) e.L.J().S.b).P);
    }

    @Test public void jsEngineModes() {
        J9 h = js("<html>a"), w = js("p");
        // Markup starting with <html> gives mode 2, and a plain string gives mode 0. Both are kept
        // as content unchanged.
        assertEquals(2, h.mode); assertEquals("<html>a", h.content);
        assertEquals(0, w.mode); assertEquals("p", w.content);
    }

    @Test public void adOverlay() {
        zzbrw o = new zzbrw(); o.a = app(); AdOverlayInfoParcel p = new AdOverlayInfoParcel();
        run(o, 23, p);
        // Case 23 launches the overlay with o's context, the parcel, true and a null extra.
        assertArrayEquals(new Object[] {app(), p, true, null}, Q3.B_2.launched.get(0));
    }

    @Test public void stringToListener() {
        e3.l_2 l = new e3.l_2();
        // Case 24 passes the string to the listener.
        run("s", 24, l);
        assertEquals(List.of("s"), l.received);
    }

    @Test public void screenshot() {
        Cc c = new Cc();
        // Case 25 stores the bitmap as bytes that decode back to a 2×3 image, then sets both A and
        // B on the request.
        run(Bitmap.createBitmap(2, 3, Bitmap.Config.ARGB_8888), 25, c);
        aF i = ((hF) c.a.M).K;
        assertEquals(3, BitmapFactory.decodeByteArray(i.z.a, 0, i.z.a.length).getHeight());
        assertTrue(i.A && i.B);
    }

    @Test public void advertisingId() throws Exception {
        nd f = new nd(); X2.b_2.info = "id";
        // Case 26 fetches the advertising id info and completes f with it.
        run(f, 26, app());
        assertEquals("id", f.get());
    }

    @Test public void advertisingIdFailures() {
        // IOException, IllegalStateException and the two u3 exceptions each fail f with that cause
        // and log one line, four lines in all.
        for (Exception e : new Exception[] {new IOException(), new IllegalStateException(), new u3.g_2(), new u3.h_2()}) {
            nd f = new nd(); X2.b_2.failure = e;
            run(f, 26, app());
            assertSame(e, assertThrows(ExecutionException.class, f::get).getCause());
        }
        assertEquals(4, e3.i_2.log.size());
        nd f = new nd(); X2.b_2.failure = new IllegalArgumentException();
        // Any other runtime exception, such as IllegalArgumentException, propagates out of run and
        // leaves f incomplete.
        assertThrows(IllegalArgumentException.class, () -> run(f, 26, app()));
        assertFalse(f.isDone());
    }

    // the framework gives audio/video formats as null; this exposes them
    @Implements(TrackInfo.class) public static class FormatShadow {
        @RealObject TrackInfo real;
        @Implementation protected MediaFormat getFormat() { return ReflectionHelpers.getField(real, "mFormat"); }
    }

    /**
     * Gives the player a recording listener N and a notifier d0, the two objects case 27 writes
     * to.
     */
    static ud player() { ud p = new ud(); p.N = new ue(); p.d0 = new zd(); return p; }
    /**
     * Calls TrackInfo's (int, MediaFormat) constructor reflectively to build a track of the given
     * type.
     */
    static TrackInfo track(int type, MediaFormat f) {
        return ReflectionHelpers.callConstructor(TrackInfo.class, ClassParameter.from(int.class, type),
                ClassParameter.from(MediaFormat.class, f));
    }
    static MediaPlayer mp(TrackInfo... t) {
        // A null array makes getTrackInfo throw IllegalStateException, which drives the failure
        // path.
        return new MediaPlayer() { public TrackInfo[] getTrackInfo() { if (t == null) throw new IllegalStateException(); return t; } };
    }

    @Config(shadows = FormatShadow.class)
    @Test public void playerMetadata() {
        g7_2.P1.v = true;
        MediaFormat v = new MediaFormat(), a = new MediaFormat();
        v.setFloat("frame-rate", 24.5f); v.setInteger("bitrate", 800); v.setInteger("width", 640);
        v.setInteger("height", 480); v.setString("mime", "video/avc"); v.setString("codecs-string", "avc1");
        a.setString("mime", "audio/aac"); a.setString("codecs-string", "mp4a");
        ud p = player();
        // Video (type 1) and audio (type 2) tracks fill the map with string values, while the null
        // track and the type-3 track add nothing. The bitrate 800 is kept as f0, and d0 is
        // notified once.
        run(p, 27, mp(track(1, v), track(2, a), null, track(3, a)));
        assertEquals(Map.of("frameRate", "24.5", "bitRate", "800", "resolution", "640x480", "videoMime", "video/avc",
                "videoCodec", "avc1", "audioMime", "audio/aac", "audioCodec", "mp4a"), p.N.calls.get(0)[1]);
        assertEquals(800, (int) p.f0); assertEquals(1, ((zd) p.d0).notified);
    }

    @Config(shadows = FormatShadow.class)
    @Test public void playerMetadataRules() {
        MediaFormat f = new MediaFormat(); f.setInteger("frame-rate", 30); f.setInteger("width", 1);
        ud p = player();
        // With P1 off, this run sends nothing.
        run(p, 27, mp(track(1, f)));
        g7_2.P1.v = true;
        // An integer frame rate is sent as "30". A width without a height gives no resolution, and
        // a type-3 track alone sends nothing.
        run(p, 27, mp(track(1, f)));
        run(p, 27, mp(track(3, f)));
        // The throwing getTrackInfo is reported under AdMediaPlayerView.reportMetadata, and d0 is
        // still notified on all four runs.
        run(p, 27, mp((TrackInfo[]) null));
        assertEquals(1, p.N.calls.size()); assertEquals(Map.of("frameRate", "30"), p.N.calls.get(0)[1]);
        assertEquals("AdMediaPlayerView.reportMetadata", Z2.l_2.B.g.reported.get(0)[0]);
        assertEquals(4, ((zd) p.d0).notified);
    }

    @Test public void cacheInfo() {
        ue l = new ue(); Map<String, Object> m = Map.of();
        run(m, 28, l);
        // Case 28 sends the map as an "onGcacheInfoEvent" call.
        assertArrayEquals(new Object[] {"onGcacheInfoEvent", m}, l.calls.get(0));
    }

    @Test public void pendingSession() {
        Sn s = new Sn(); a3.o_2 v = new a3.o_2(); s.f = v; s.d = new Sn.Target(); Ce c = new Ce();
        // Case 29 hands s.f to c once and passes null to d.p0, and the second run delivers nothing
        // more.
        run(s, 29, c); run(s, 29, c);
        assertEquals(List.of(v), c.received); assertEquals(Arrays.asList((Object) null), s.d.p0);
        Sn t = new Sn(); t.f = v;
        // Without a target in d, t.f is kept as it was.
        run(t, 29, c);
        assertSame(v, t.f);
    }
}
