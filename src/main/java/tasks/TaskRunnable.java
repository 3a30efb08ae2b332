/*
 * Dispatches on taskKind to one of many unrelated small tasks, each reading its inputs from the
 * two untyped operands primary and secondary, so one Runnable type serves every case. The
 * constructors differ in argument order, and two of them fix taskKind: one for the
 * sequential-queue worker (12) and one for the swipe settle step (7). The larger cases are in
 * private helpers that run() calls. Kind 12 uses drainQueue, which stores the task it is running
 * in secondary so that toString can report it. Callers must pair each kind with operands of the
 * matching types, because the cases cast them without checking.
 */
package tasks;

import E5.O_2;

import L3.Z_2;

import N1.G_2;

import V6.U_2;

import a3.E0_2;
import a3.F0_2;
import a3.I0_2;
import a3.J0_2;
import a3.X0_2;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.Cc;
import com.google.android.gms.internal.ads.Ce;
import com.google.android.gms.internal.ads.FD;
import com.google.android.gms.internal.ads.Fe;
import com.google.android.gms.internal.ads.G7_2;
import com.google.android.gms.internal.ads.Gv;
import com.google.android.gms.internal.ads.H9;
import com.google.android.gms.internal.ads.J9;
import com.google.android.gms.internal.ads.KG;
import com.google.android.gms.internal.ads.LF;
import com.google.android.gms.internal.ads.M9;
import com.google.android.gms.internal.ads.O9;
import com.google.android.gms.internal.ads.OG;
import com.google.android.gms.internal.ads.P9;
import com.google.android.gms.internal.ads.Rl;
import com.google.android.gms.internal.ads.Sn;
import com.google.android.gms.internal.ads.T9;
import com.google.android.gms.internal.ads.V2_2;
import com.google.android.gms.internal.ads.Vd;
import com.google.android.gms.internal.ads.YF;
import com.google.android.gms.internal.ads.Yi;
import com.google.android.gms.internal.ads.aF;
import com.google.android.gms.internal.ads.bl;
import com.google.android.gms.internal.ads.e3_2;
import com.google.android.gms.internal.ads.g7_2;
import com.google.android.gms.internal.ads.h5_2;
import com.google.android.gms.internal.ads.hF;
import com.google.android.gms.internal.ads.j5_2;
import com.google.android.gms.internal.ads.l3_2;
import com.google.android.gms.internal.ads.la;
import com.google.android.gms.internal.ads.mI;
import com.google.android.gms.internal.ads.mx;
import com.google.android.gms.internal.ads.nd;
import com.google.android.gms.internal.ads.op;
import com.google.android.gms.internal.ads.r5_2;
import com.google.android.gms.internal.ads.s5_2;
import com.google.android.gms.internal.ads.sD;
import com.google.android.gms.internal.ads.tD;
import com.google.android.gms.internal.ads.ud;
import com.google.android.gms.internal.ads.ue;
import com.google.android.gms.internal.ads.v5_2;
import com.google.android.gms.internal.ads.vd;
import com.google.android.gms.internal.ads.zd;
import com.google.android.gms.internal.ads.zzbrw;
import com.google.android.gms.internal.measurement.N1_2;
import com.google.android.material.behavior.SwipeDismissBehavior;

import d3.A_2;
import d3.E_2;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.logging.Level;

import me.carda.awesome_notifications.core.exceptions.AwesomeNotificationsException;
import me.carda.awesome_notifications.core.exceptions.ExceptionFactory;
import me.carda.awesome_notifications.core.threads.NotificationThread;

import x3.B_2;

/**
 * What primary and secondary mean depends on taskKind. A mismatched operand fails only with a
 * ClassCastException when run() reaches the case that casts it.
 */
public final class TaskRunnable implements Runnable {

    // Selects which task run() performs.
    public final int taskKind;
    /**
     * First operand. It is final, so for kind 12 it names the same executor for the worker's whole
     * life, and drainQueue locks and updates that executor's queue and state.
     */
    public final Object primary;
    /**
     * Second operand. It is not final because drainQueue stores the runnable it has just polled
     * here and clears it when that runnable finishes, and toString reads it.
     */
    public Object secondary;
    // Kind 7: whether the listener hears of the dismiss once settling ends.
    private boolean dismiss;

    /**
     * Only kind 12 gets a custom description: the running task if one is set, otherwise the
     * executor state. Every other kind falls back to Object.toString.
     */
    public String toString() {
        switch (this.taskKind) {
            case 12:
                // secondary is non-null from the moment drainQueue polls a task until that task's
                // run ends, so a worker caught mid-task reports that task.
                Runnable runnable = (Runnable) this.secondary;
                if (runnable != null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("SequentialExecutorWorker{running=");
                    sb.append(runnable);
                    sb.append("}");
                    return sb.toString();
                }
                StringBuilder sb2 = new StringBuilder();
                sb2.append("SequentialExecutorWorker{state=");
                int state = ((b5.i_2) this.primary).N;
                // The nested conditional maps state 1 to IDLE, 2 to QUEUING, 3 to QUEUED and 4 to
                // RUNNING; any other value, such as 0, prints null.
                sb2.append(state != 1 ? state != 2 ? state != 3 ? state != 4 ? "null" : "RUNNING" : "QUEUED" : "QUEUING" : "IDLE");
                sb2.append("}");
                return sb2.toString();
            default:
                return super.toString();
        }
    }

    /**
     * General constructor for the kinds that have no constructor of their own. The dismiss flag
     * stays false here.
     */
    public TaskRunnable(Object primary, int taskKind, Object secondary) {
        this.taskKind = taskKind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The argument order is the reverse of the three-argument constructor: secondary comes first.
     * unused is not stored and only separates the two overloads.
     */
    public TaskRunnable(Object secondary, Object primary, int taskKind, boolean unused) {
        this.taskKind = taskKind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Kind 12 worker. secondary starts null, so toString reports the state until drainQueue picks
     * up a task.
     */
    public TaskRunnable(b5.i_2 executor) {
        this.taskKind = 12;
        this.primary = executor;
    }

    /**
     * Kind 7 settle step. The same instance is posted again on each frame, so view and dismiss
     * stay fixed for the whole settle.
     */
    public TaskRunnable(SwipeDismissBehavior behavior, View view, boolean dismiss) {
        this.taskKind = 7;
        this.primary = behavior;
        this.secondary = view;
        this.dismiss = dismiss;
    }

    /**
     * Runs queued tasks one after another on the calling thread until the queue is empty. On the
     * first pass, under the queue lock, the worker claims the executor by setting state 4 and
     * adding one to O. If the state is already 4, the worker returns at once without running
     * anything. Each later pass polls one task under the same lock. When the poll finds the queue
     * empty, the state is set to 1 in the same locked step, so no other code that locks M can see
     * an empty queue that is still marked as running.
     */
    public void drainQueue() {
        boolean claimed = false;
        boolean interrupted = false;
        try {
            while (true) {
                // The queue object M itself is the lock, and it guards both the poll and the state
                // fields N and O.
                synchronized (((b5.i_2) this.primary).M) {
                    if (!claimed) {
                        b5.i_2 executor = (b5.i_2) this.primary;
                        if (executor.N == 4) {
                            return;
                        }
                        // O rises by one for each claim. For example, three workers that each find
                        // the state idle in turn leave O three higher.
                        executor.O += 1L;
                        executor.N = 4;
                        claimed = true;
                    }
                    this.secondary = ((b5.i_2) this.primary).M.poll();
                    if (this.secondary == null) {
                        ((b5.i_2) this.primary).N = 1;
                        return;
                    }
                }
                // Thread.interrupted() clears the interrupt flag before each task, so a task does
                // not see an interrupt left over from an earlier one. The fact is remembered in
                // interrupted so the outer finally can restore it.
                interrupted |= Thread.interrupted();
                // The task runs outside the lock, so M is not held while it runs. A
                // RuntimeException is logged at SEVERE and the loop moves on to the next task,
                // while an Error propagates out to case 12 in run().
                try {
                    ((Runnable) this.secondary).run();
                } catch (RuntimeException e) {
                    b5.i_2.Q.log(Level.SEVERE, "Exception while executing runnable " + this.secondary, e);
                } finally {
                    // Clearing secondary stops toString from reporting a finished task and drops
                    // the reference to it.
                    this.secondary = null;
                }
            }
        } finally {
            // Sets the interrupt again on the worker thread if any pass saw one, so the
            // interruption is not lost when the loop returns or throws.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final void run() {
        // The default branch covers every taskKind not listed, including any value above 28.
        switch (this.taskKind) {
            case 0:
                // Kind 0 reports a failed task result to a failure listener. The listener is read
                // under the callback's lock object, and a listener found null there is skipped, so
                // nothing is delivered.
                synchronized (((TaskCallback) this.primary).first) {
                    FailureListener failureListener = (FailureListener) ((TaskCallback) this.primary).second;
                    if (failureListener != null) {
                        Exception e = ((TaskResult) this.secondary).getException();
                        B_2.h(e);
                        failureListener.onFailure(e);
                    }
                }
                return;
            case 1:
                // Kind 1 is the success counterpart of kind 0: it uses the same lock and null
                // check and passes getResult() instead of the exception.
                synchronized (((TaskCallback) this.primary).first) {
                    SuccessListener successListener = (SuccessListener) ((TaskCallback) this.primary).second;
                    if (successListener != null) {
                        successListener.onSuccess(((TaskResult) this.secondary).getResult());
                    }
                }
                return;
            case 2: {
                // Kind 2 applies a success continuation to the finished result and links the task
                // it returns to the continuation.
                TaskCallback continuation = (TaskCallback) this.primary;
                TaskResult nextTask;
                try {
                    nextTask = ((SuccessContinuation) continuation.first).then(((TaskResult) this.secondary).getResult());
                } catch (RuntimeExecutionException failure) {
                    // A RuntimeExecutionException is unwrapped to its cause when that cause is an
                    // Exception, so the continuation fails with the underlying error rather than the
                    // wrapper.
                    Exception e = failure;
                    if (e.getCause() instanceof Exception) {
                        e = (Exception) e.getCause();
                    }
                    continuation.onFailure(e);
                    return;
                } catch (CancellationException e) {
                    // A CancellationException thrown by then() cancels the continuation instead of
                    // failing it.
                    continuation.onCanceled();
                    return;
                } catch (Exception e) {
                    // Any other exception fails the continuation directly, without unwrapping.
                    continuation.onFailure(e);
                    return;
                }
                // A non-null result hands its outcome on to the continuation through its success,
                // failure and cancel listeners, all on TaskExecutors.DIRECT. A null result fails the
                // continuation with a NullPointerException instead.
                if (nextTask != null) {
                    DirectExecutor executor = TaskExecutors.DIRECT;
                    nextTask.addOnSuccessListener(executor, continuation);
                    nextTask.addOnFailureListener(executor, continuation);
                    nextTask.addOnCanceledListener(executor, continuation);
                    return;
                }
                continuation.onFailure(new NullPointerException("Continuation returned null"));
                return;
            }
            case 3: {
                // Kind 3 runs the Callable and completes the settable task with its value. An
                // Exception is stored as it is, and any other Throwable, such as an Error, is
                // wrapped in a RuntimeException so it can be stored as an exception.
                SettableTask completion = (SettableTask) this.secondary;
                try {
                    completion.setResult(((Callable) this.primary).call());
                } catch (Exception e) {
                    completion.setException(e);
                } catch (Throwable e) {
                    completion.setException(new RuntimeException(e));
                }
                return;
            }
            // Kind 4 passes secondary to O_3.a as the event map under the name onAdEvent, so
            // secondary must be a Map.
            case 4:
                ((Z_2) this.primary).O_3.a("onAdEvent", (Map) this.secondary, null);
                return;
            // Kind 5 performs the one-time initialisation in initMobileAds, with secondary as the
            // Context and primary as the optional listener.
            case 5:
                initMobileAds();
                return;
            case 6: {
                // Kind 6 measures the time since the start stamp in primary, which must be a Long
                // from SystemClock.elapsedRealtime so that both ends use the same clock. For
                // example, a stamp of 1500 read again at 1820 records 320 ms under cld_r.
                long elapsed = SystemClock.elapsedRealtime() - (Long) this.primary;
                A0.m_2.j0((Rl) this.secondary, "cld_r", elapsed);
                return;
            }
            case 7: {
                // No new object is made per frame because this same instance is posted again. The
                // listener b is checked for null only once settling ends, and the dismiss flag
                // must also be set for the listener to be called.
                W.d_2 dragHelper = ((SwipeDismissBehavior) this.primary).a;
                // Re-posts itself on each animation frame while f() reports true. It stops once
                // f() is false or the helper is null, and then reports a dismiss to the listener.
                if (dragHelper != null && dragHelper.f()) {
                    // Keep settling on the next animation frame.
                    ((View) this.secondary).postOnAnimation(this);
                } else if (this.dismiss && ((SwipeDismissBehavior) this.primary).b != null) {
                    ((SwipeDismissBehavior) this.primary).b.onDismiss((View) this.secondary);
                }
                return;
            }
            case 8: {
                // Kind 8 unwraps the object in primary and adds it to the frame's container l. The
                // cast fails if the unwrapped object is not a View.
                E0_2 adFrame = (E0_2) this.secondary;
                View view = (View) E3.b_2.b0((E3.a_2) this.primary);
                adFrame.l.addView(view);
                return;
            }
            case 9:
                ((androidx.core.app.e_2) this.secondary).L = this.primary;
                return;
            // Kind 10 unregisters the lifecycle callbacks in primary from the Application in
            // secondary. The roles are the reverse of kind 9, where the same callbacks type is
            // secondary.
            case 10:
                ((Application) this.secondary).unregisterActivityLifecycleCallbacks((androidx.core.app.e_2) this.primary);
                return;
            case 11: {
                try {
                    // Kind 11 calls a reflected stop method on the target in secondary, passing
                    // primary and false. When d is present it is called with an extra reason
                    // string, and otherwise e is called with only those two arguments.
                    Method performStopActivity = androidx.core.app.f_2.d;
                    if (performStopActivity != null) {
                        performStopActivity.invoke(this.secondary, this.primary, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        androidx.core.app.f_2.e.invoke(this.secondary, this.primary, Boolean.FALSE);
                    }
                } catch (RuntimeException e) {
                    // Only a RuntimeException of that exact class whose message starts with Unable
                    // to stop is rethrown. Subclasses and other messages are swallowed, and any
                    // other Throwable, including a reflection failure, is only logged.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null
                            && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                } catch (Throwable e) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e);
                }
                return;
            }
            // Kind 12 drains the sequential queue. If an Error escapes, the state is reset to 1
            // under the queue lock before the Error is rethrown. Without the reset the state would
            // stay 4, and drainQueue returns at once on state 4, so later workers would never run
            // the queue.
            case 12:
                try {
                    drainQueue();
                    return;
                } catch (Error e) {
                    synchronized (((b5.i_2) this.primary).M) {
                        ((b5.i_2) this.primary).N = 1;
                    }
                    throw e;
                }
            case 13: {
                // Kind 13 finishes a step whose background result is already in secondary.
                // threads.first post-processes it with onPostExecute, and threads.second receives
                // either the result or an error through whenComplete.
                app.task.TaskRunnable threads = (app.task.TaskRunnable) this.primary;
                try {
                    Object result = ((NotificationThread) threads.first).onPostExecute(this.secondary);
                    ((NotificationThread) threads.second).whenComplete(result, null);
                } catch (AwesomeNotificationsException e) {
                    // The library's own exception is passed on unchanged. whenComplete can itself
                    // throw, and that second failure is only printed because nothing is left to
                    // report it to.
                    try {
                        ((NotificationThread) threads.second).whenComplete(null, e);
                    } catch (AwesomeNotificationsException e2) {
                        e2.printStackTrace();
                    }
                } catch (Exception e) {
                    // Any other exception is first wrapped into the library's exception type under
                    // the unexpectedError code and then reported.
                    try {
                        ((NotificationThread) threads.second).whenComplete(null,
                                ExceptionFactory.getInstance().createNewAwesomeException("NotificationThread",
                                        "NOTIFICATION_THREAD_EXCEPTION", "unexpectedError", e));
                    } catch (AwesomeNotificationsException e2) {
                        e2.printStackTrace();
                    }
                }
                return;
            }
            case 14: {
                // Kind 14 runs both doInBackground and onPostExecute of the worker in secondary on
                // this thread, then reports to the callback in primary. The operand roles are the
                // reverse of kind 13's pair, and errors are reported the same way as in kind 13.
                NotificationThread worker = (NotificationThread) this.secondary;
                NotificationThread callback = (NotificationThread) this.primary;
                try {
                    callback.whenComplete(worker.onPostExecute(worker.doInBackground()), null);
                } catch (AwesomeNotificationsException e) {
                    try {
                        callback.whenComplete(null, e);
                    } catch (AwesomeNotificationsException e2) {
                        e2.printStackTrace();
                    }
                } catch (Exception e) {
                    try {
                        callback.whenComplete(null,
                                ExceptionFactory.getInstance().createNewAwesomeException("NotificationThread",
                                        "NOTIFICATION_THREAD_EXCEPTION", "unexpectedError", e));
                    } catch (AwesomeNotificationsException e2) {
                        e2.printStackTrace();
                    }
                }
                return;
            }
            // Kind 15 sets the Drawable in primary as the window background, reached through
            // fields of secondary.
            case 15:
                ((c3.j) this.secondary).N.M.getWindow().setBackgroundDrawable((Drawable) this.primary);
                return;
            case 16: {
                // Kind 16 builds an event from primary and calls i() on a listener set reached
                // from secondary, then calls h() on that set, in that order.
                W4.c_2 listener = (W4.c_2) this.secondary;
                bl listeners = listener.N.L.k;
                listeners.i(25, new YF((Vd) this.primary));
                listeners.h();
                return;
            }
            case 17:
                logAdEvent();
                return;
            case 18:
                // Kind 18 puts secondary into the queue M of primary. put declares
                // InterruptedException, and because run() cannot throw a checked exception, the
                // interrupt flag is restored instead of being passed up.
                try {
                    ((V2_2) this.primary).M.put((e3_2) this.secondary);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return;
            case 19:
                fetchContent();
                return;
            case 20:
                // Kind 20 passes cancellation along: if the future in secondary was cancelled, the
                // Future in primary is cancelled with interruption allowed; otherwise nothing
                // happens.
                if (((nd) this.secondary).isCancelled()) {
                    ((Future) this.primary).cancel(true);
                }
                return;
            case 21: {
                // Kind 21 loads a logger binder only when the flag K4 read from config is true.
                // When the flag is false, the case returns without touching secondary.
                boolean enabled = (Boolean) a3.r_2.d.c.a(g7_2.K4);
                N1_2 clearcut = (N1_2) this.secondary;
                Context context = (Context) this.primary;
                if (enabled) {
                    j5_2 logger = null;
                    try {
                        IBinder binder = (IBinder) e3.i_2.b(context)
                                .b("com.google.android.gms.ads.clearcut.DynamiteClearcutLogger");
                        if (binder != null) {
                            // A binder in the same process gives back its local interface, which
                            // is used directly when it is a j5_2. Otherwise the binder is wrapped
                            // in h5_2 together with the interface descriptor.
                            IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.clearcut.IClearcut");
                            logger = local instanceof j5_2 ? (j5_2) local
                                    : new h5_2(binder, "com.google.android.gms.ads.clearcut.IClearcut", 2);
                        }
                    } catch (Exception e) {
                        // A load failure is logged and the case returns before any field of
                        // secondary is written.
                        e3.i_2.d("Cannot dynamite load clearcut");
                        return;
                    }
                    try {
                        // M is written before the call, so if y4 throws, M keeps the new logger
                        // and L is not set. A null binder leaves logger null, so calling y4 throws
                        // the NullPointerException that the catch below handles.
                        clearcut.M = logger;
                        ((h5_2) clearcut.M).y4(new E3.b_2(context));
                        clearcut.L = true;
                        return;
                    } catch (RemoteException | NullPointerException e) {
                        e3.i_2.d("Cannot dynamite load clearcut");
                    }
                }
                return;
            }
            case 22: {
                // Kind 22 builds a script engine, registers its load and reload handlers and
                // starts loading. The outcome reaches engineFuture later, through those handlers
                // or through the delayed check posted at the end.
                T9 engineFuture = (T9) this.primary;
                O5.a_2 factory = (O5.a_2) this.secondary;
                // The loaded listener, the /jsLoaded handler and the delayed check all receive the
                // same start time, and the loaded listener and the delayed check also share list.
                long currentTimeMillis = System.currentTimeMillis();
                ArrayList list = new ArrayList<>();
                J9 engine;
                try {
                    A_2.m("loadJavascriptEngine > Before createJavascriptEngine");
                    engine = new J9(factory.d, factory.e);
                    A_2.m("loadJavascriptEngine > After createJavascriptEngine");
                } catch (Throwable e) {
                    e3.i_2.g("Error creating webview.", e);
                    // If the engine cannot be built and flag p7 is set, engineFuture fails with
                    // the error through r. Otherwise the error is logged by a path chosen by r7
                    // and q() is called on the future. Either way the case returns before any
                    // handler is registered.
                    if ((Boolean) a3.r_2.d.c.a(g7_2.p7)) {
                        engineFuture.r("SdkJavascriptFactory.loadJavascriptEngine.createJavascriptEngine", e);
                        return;
                    }
                    if ((Boolean) a3.r_2.d.c.a(g7_2.r7)) {
                        Z2.l_2.B.g.g("SdkJavascriptFactory.loadJavascriptEngine", e);
                    } else {
                        Z2.l_2.B.g.h("SdkJavascriptFactory.loadJavascriptEngine", e);
                    }
                    engineFuture.q();
                    return;
                }
                A_2.m("loadJavascriptEngine > Before setting new engine loaded listener");
                O_2 loadedListener = new O_2();
                loadedListener.M = factory;
                loadedListener.N = list;
                loadedListener.L = currentTimeMillis;
                loadedListener.O = engineFuture;
                loadedListener.P = engine;
                engine.L.J().S = new Gv(7, loadedListener);
                A_2.m("loadJavascriptEngine > Before registering GmsgHandler for /jsLoaded");
                engine.b("/jsLoaded", new O9(factory, currentTimeMillis, engineFuture, engine));
                // The holder is created empty first because the reload handler needs it when
                // built. The handler is then stored back into the holder's L, so the two refer to
                // each other.
                K2.b_2 reloadHolder = new K2.b_2(0);
                P9 reloadHandler = new P9(factory, engine, reloadHolder);
                reloadHolder.L = reloadHandler;
                A_2.m("loadJavascriptEngine > Before registering GmsgHandler for /requestReload");
                engine.b("/requestReload", reloadHandler);
                String javascriptPath = (String) factory.a;
                A_2.m("loadJavascriptEngine > javascriptPath: ".concat(String.valueOf(javascriptPath)));
                String afterMessage;
                // The path decides how the content is loaded. A name ending in .js is wrapped in a
                // minimal page that loads it with a script tag: for example, app.js becomes a page
                // whose head holds script src="app.js". Text starting with <html> is loaded as
                // markup, and anything else goes through the wrapper mode.
                if (javascriptPath.endsWith(".js")) {
                    A_2.m("loadJavascriptEngine > Before newEngine.loadJavascript");
                    A_2.m("loadJavascript on adWebView from path: ".concat(javascriptPath));
                    String html = "<!DOCTYPE html><html><head><script src=\"" + javascriptPath
                            + "\"></script></head><body></body></html>";
                    J9.u(new H9(engine, html, 3));
                    afterMessage = "loadJavascriptEngine > After newEngine.loadJavascript";
                } else if (javascriptPath.startsWith("<html>")) {
                    A_2.m("loadJavascriptEngine > Before newEngine.loadHtml");
                    A_2.m("loadHtml on adWebView from html");
                    J9.u(new H9(engine, javascriptPath, 2));
                    afterMessage = "loadJavascriptEngine > After newEngine.loadHtml";
                } else {
                    A_2.m("loadJavascriptEngine > Before newEngine.loadHtmlWrapper");
                    A_2.m("loadHtmlWrapper on adWebView from path: ".concat(javascriptPath));
                    J9.u(new H9(engine, javascriptPath, 0));
                    afterMessage = "loadJavascriptEngine > After newEngine.loadHtmlWrapper";
                }
                A_2.m(afterMessage);
                A_2.m("loadJavascriptEngine > Before calling ADMOB_UI_HANDLER.postDelayed");
                Handler uiHandler = E_2.l;
                M9 delayedCheck = new M9(factory, engineFuture, engine, list, currentTimeMillis, 1);
                // postDelayed takes milliseconds, so the config value read through g7_2.c is the
                // delay in ms before the check runs on the handler's thread.
                uiHandler.postDelayed(delayedCheck, ((Integer) a3.r_2.d.c.a(g7_2.c)).intValue());
                return;
            }
            case 23: {
                Q3.B_2.o(((zzbrw) this.primary).a, (AdOverlayInfoParcel) this.secondary, true, null);
                return;
            }
            case 24:
                ((e3.l_2) this.secondary).f((String) this.primary);
                return;
            case 25:
                compressBitmap();
                return;
            case 26: {
                // Kind 26 completes the future in primary with the advertising ID info read for
                // the Context in secondary. The four listed exception types fail the future and
                // are logged. Any other exception propagates out of run(), and this code then
                // leaves the future uncompleted.
                nd future = (nd) this.primary;
                Exception failure;
                try {
                    future.b(X2.b_2.a((Context) this.secondary));
                    return;
                } catch (IOException e) {
                    failure = e;
                } catch (IllegalStateException e) {
                    failure = e;
                } catch (u3.g_2 e) {
                    failure = e;
                } catch (u3.h_2 e) {
                    failure = e;
                }
                future.c(failure);
                e3.i_2.g("Exception while getting advertising Id info", failure);
                return;
            }
            case 27: {
                // Kind 27 reports track metadata only when flag P1 is on and the view has an event
                // target in N. The playback listener at the end is notified in either case.
                boolean reportMetadata = (Boolean) a3.r_2.d.c.a(g7_2.P1);
                ud playerView = (ud) this.primary;
                if (reportMetadata && playerView.N != null) {
                    MediaPlayer player = (MediaPlayer) this.secondary;
                    if (player != null) {
                        // getTrackInfo can throw a RuntimeException. It is logged and trackInfo
                        // stays null, which skips the metadata step.
                        MediaPlayer.TrackInfo[] trackInfo = null;
                        try {
                            trackInfo = player.getTrackInfo();
                        } catch (RuntimeException e) {
                            Z2.l_2.B.g.h("AdMediaPlayerView.reportMetadata", e);
                        }
                        if (trackInfo != null) {
                            HashMap map = new HashMap<>();
                            // Entries go into one map, so if there are several video or audio
                            // tracks, a later track overwrites an earlier one's value under the
                            // same key.
                            for (MediaPlayer.TrackInfo info : trackInfo) {
                                if (info == null) {
                                    continue;
                                }
                                int trackType = info.getTrackType();
                                // Only video and audio tracks are read.
                                if (trackType == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_VIDEO) {
                                    // Video track
                                    MediaFormat format = info.getFormat();
                                    if (format == null) {
                                        continue;
                                    }
                                    // frame-rate may be stored as a float or as an integer. The
                                    // float read is tried first, and a ClassCastException falls
                                    // back to getInteger.
                                    if (format.containsKey("frame-rate")) {
                                        try {
                                            map.put("frameRate", String.valueOf(format.getFloat("frame-rate")));
                                        } catch (ClassCastException e) {
                                            map.put("frameRate", String.valueOf(format.getInteger("frame-rate")));
                                        }
                                    }
                                    if (format.containsKey("bitrate")) {
                                        // The bitrate is also kept on the view in f0, as well as
                                        // in the map.
                                        playerView.f0 = Integer.valueOf(format.getInteger("bitrate"));
                                        map.put("bitRate", String.valueOf(playerView.f0));
                                    }
                                    // Resolution is reported only when both keys exist; for
                                    // example, width 1280 and height 720 give 1280x720.
                                    if (format.containsKey("width") && format.containsKey("height")) {
                                        map.put("resolution",
                                                format.getInteger("width") + "x" + format.getInteger("height"));
                                    }
                                    if (format.containsKey("mime")) {
                                        map.put("videoMime", format.getString("mime"));
                                    }
                                    // codecs-string is only read on API 30 (R) and above.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && format.containsKey("codecs-string")) {
                                        map.put("videoCodec", format.getString("codecs-string"));
                                    }
                                } else if (trackType == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
                                    // Audio track
                                    MediaFormat format = info.getFormat();
                                    if (format == null) {
                                        continue;
                                    }
                                    if (format.containsKey("mime")) {
                                        map.put("audioMime", format.getString("mime"));
                                    }
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && format.containsKey("codecs-string")) {
                                        map.put("audioCodec", format.getString("codecs-string"));
                                    }
                                }
                            }
                            // An empty map sends no event, as when no video or audio track carried
                            // any of these keys.
                            if (!map.isEmpty()) {
                                playerView.N.a("onMetadataEvent", map);
                            }
                        }
                    }
                }
                vd playbackListener = playerView.d0;
                if (playbackListener != null) {
                    ((zd) playbackListener).g();
                }
                return;
            }
            case 28: {
                Map map = (Map) this.primary;
                ((ue) this.secondary).a("onGcacheInfoEvent", map);
                return;
            }
            default: {
                // Any other kind treats primary as a session. Under the session's monitor it
                // passes the pending f, together with a callback wrapping secondary, to Yi.v, then
                // clears f and calls p0(null) on d. If f or d is null, nothing happens, and
                // because f is cleared inside the lock, a second run finds it null and does
                // nothing.
                op callback = new op(14, (Ce) this.secondary);
                Sn session = (Sn) this.primary;
                synchronized (session) {
                    a3.o_2 pending = session.f;
                    if (pending != null && session.d != null) {
                        Yi.v(new Fe(pending, 15, callback));
                        session.f = null;
                        session.d.p0(null);
                    }
                }
                return;
            }
        }
    }

    /**
     * Starts initialisation at most once per manager, using lock a. While c is set, a call only
     * adds its listener to b. When c is not set but d is, the listener is called at once with
     * manager.d(). The first call sets c, adds its listener and goes on to start the work. The
     * Context is checked only after c has been set.
     */
    private void initMobileAds() {
        Context context = (Context) this.secondary;
        U_2 listener = (U_2) this.primary;
        J0_2 manager = J0_2.e();
        synchronized (manager.a) {
            if (manager.c) {
                if (listener != null) {
                    manager.b.add(listener);
                }
                return;
            } else if (manager.d) {
                if (listener != null) {
                    listener.a(manager.d());
                }
                return;
            } else {
                manager.c = true;
                if (listener != null) {
                    manager.b.add(listener);
                }
            }
        }
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        // The setup runs under a second lock, e, separate from a, so the listener bookkeeping
        // above does not wait for it.
        synchronized (manager.e) {
            try {
                manager.c(context);
                manager.f.B3(new I0_2(0, manager));
                manager.f.O0(new la());
                T2.q_2 requestConfig = manager.h;
                // The request configuration is sent only when a or b differs from -1. A failure to
                // send it is logged on its own, while a RemoteException from the earlier calls
                // skips the rest of the try block.
                if (!(requestConfig.a == -1 && requestConfig.b == -1)) {
                    try {
                        manager.f.o1(new X0_2(requestConfig));
                    } catch (RemoteException ex) {
                        e3.i_2.g("Unable to set request configuration parcel.", ex);
                    }
                }
            } catch (RemoteException ex) {
                e3.i_2.j("MobileAdsSettingManager initialization failed", ex);
            }
            g7_2.a(context);
            // Where the rest of initialisation runs is chosen by two flags, each combined with Ka:
            // the first sends it to executor a, the second to executor b, and otherwise manager.b
            // runs on the calling thread.
            if (((Boolean) G7_2.a.q()).booleanValue() && ((Boolean) a3.r_2.d.c.a(g7_2.Ka)).booleanValue()) {
                e3.i_2.d("Initializing on bg thread");
                e3.b_2.a.execute(new F0_2(manager, context, 0));
            } else if (((Boolean) G7_2.b.q()).booleanValue() && ((Boolean) a3.r_2.d.c.a(g7_2.Ka)).booleanValue()) {
                e3.b_2.b.execute(new F0_2(manager, context, 1));
            } else {
                e3.i_2.d("Initializing on calling thread");
                manager.b(context);
            }
        }
    }

    /**
     * Compresses the bitmap in primary to PNG into the output sD and attaches the bytes as an
     * image to the report builder a of secondary. PNG is lossless, so the quality argument 0 has
     * no effect.
     */
    private void compressBitmap() {
        Cc cc = (Cc) this.secondary;
        Bitmap bitmap = (Bitmap) this.primary;
        // getClass() throws a NullPointerException early if secondary is null, before any work is
        // done. logAdEvent and fetchContent use the same check.
        cc.getClass();
        sD output = new sD();
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, output);
        // Compression runs outside lock h, and only the builder updates are made under it.
        synchronized (cc.h) {
            FD reportBuilder = cc.a;
            FD imageBuilder = aF.y();
            tD pngBytes = output.a();
            imageBuilder.d();
            aF.z((aF) imageBuilder.M, pngBytes);
            imageBuilder.d();
            aF.A((aF) imageBuilder.M);
            imageBuilder.d();
            aF.B((aF) imageBuilder.M);
            aF image = (aF) imageBuilder.b();
            reportBuilder.d();
            hF.K((hF) reportBuilder.M, image);
        }
    }

    /**
     * Logs an event that carries primary through the logger reached from secondary. The empty
     * synchronized block waits until no other thread holds lf's monitor, and it makes writes made
     * under that monitor visible to this thread before the event is built.
     */
    private void logAdEvent() {
        W4.c_2 listener = (W4.c_2) this.secondary;
        LF lf = (LF) this.primary;
        listener.getClass();
        synchronized (lf) {
        }
        OG logger = listener.N.L.p;
        KG event = logger.j((mI) logger.d.P);
        logger.i(event, 1020, new mx(event, lf));
    }

    /**
     * Collects content from the view into a new r5_2 built from the task's settings, then queues
     * it on fetchTask.O unless a check skips it. Any exception is logged in two places and
     * swallowed, so run() returns normally.
     */
    private void fetchContent() {
        v5_2 fetchTask = (v5_2) this.primary;
        View view = (View) this.secondary;
        fetchTask.getClass();
        try {
            r5_2 content = new r5_2(fetchTask.Q, fetchTask.R, fetchTask.S, fetchTask.T, fetchTask.U, fetchTask.V, fetchTask.W, fetchTask.Z);
            Context context = null;
            N1_2 contextHolder = Z2.l_2.B.f;
            // The context is read under the holder's lock M. With no tracker, context stays null,
            // the tag check is skipped, and processing goes on.
            synchronized (contextHolder.M) {
                s5_2 tracker = (s5_2) contextHolder.N;
                if (tracker != null) {
                    context = tracker.M;
                }
            }
            if (context != null) {
                // The view is skipped when X is not empty and the view's tag, stored under the id
                // resource named in config, already equals X.
                if (!TextUtils.isEmpty(fetchTask.X)) {
                    Resources resources = context.getResources();
                    int identifier = resources.getIdentifier((String) a3.r_2.d.c.a(g7_2.Y), "id", context.getPackageName());
                    String str = (String) view.getTag(identifier);
                    if (str != null && str.equals(fetchTask.X)) {
                        return;
                    }
                }
            }
            G_2 result = fetchTask.a(view, content);
            content.b();
            // Content is queued when either result field is non-zero and either result.b or
            // content.k is non-zero. For example, result.a 1, result.b 0 and content.k 3 queues
            // the content unless an equal entry is already queued, while result.a 1, result.b 0
            // and content.k 0 queues nothing.
            if (result.a != 0 || result.b != 0) {
                if (result.b != 0 || content.k != 0) {
                    // Skip content that is already queued.
                    if (result.b == 0) {
                        l3_2 queue = fetchTask.O;
                        synchronized (queue.N) {
                            // The membership check runs under the queue's lock N and uses r5_2's
                            // equality, so an equal but separate object also counts as already
                            // queued.
                            if (queue.O.contains(content)) {
                                return;
                            }
                        }
                    }
                    fetchTask.O.c(content);
                }
            }
        } catch (Exception ex) {
            e3.i_2.g("Exception in fetchContentOnUIThread", ex);
            Z2.l_2.B.g.h("ContentFetchTask.fetchContent", ex);
        }
    }
}
