/*
 * Packs many unrelated deferred jobs into one Runnable: the integer kind picks a branch in run,
 * and three untyped slots carry that branch's inputs, each cast back to the type the branch
 * expects. Typed constructors fill the slots for particular kinds, while the generic constructors
 * rely on the caller to put the right objects in the right slots, so a mismatch only shows up as a
 * ClassCastException once run executes. The branches cover analytics events and upload-queue
 * results, instance-id lookups, gRPC channel and transport callbacks, ad query caching, secure
 * key-value storage calls, crash-report pacing and background notification work. Kinds 0 to 28
 * each have their own branch, any other value falls to a flag-recording default, and any throwable
 * escaping a branch is passed on unchanged through rethrow.
 */
package app.task;

import adcallback.QueryCallback;

import adquery.CachedQuery;
import adquery.QueryCache;
import adquery.QueryRequest;

import adrequest.RequestConfig;
import adrequest.RequestConfigBuilder;

import adsinternal.RequestData;

import adsruntime.AdServices;

import adwrapper.EventBridge;

import analytics.AnalyticsDatabase;
import analytics.AnalyticsHost;
import analytics.AnalyticsLog;
import analytics.AnalyticsService;
import analytics.AppMetadata;
import analytics.AppPreferences;
import analytics.Backoff;
import analytics.ConditionalProperty;
import analytics.ConfigStore;
import analytics.ConsentType;
import analytics.CookieHelper;
import analytics.Event;
import analytics.EventNames;
import analytics.EventParams;
import analytics.EventUtils;
import analytics.FrameHandler;
import analytics.IdentityCache;
import analytics.JobClient;
import analytics.QueuedBatch;
import analytics.RemoteService;
import analytics.ServiceConnector;
import analytics.ServiceReporter;
import analytics.ServiceStub;
import analytics.UploadStatus;
import analytics.UserProperty;

import android.animation.ValueAnimator;
import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import callbacks.CallbackRunnable;

import channel.MethodCall;
import channel.MethodResult;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.F9;
import com.google.android.gms.internal.ads.Fy;
import com.google.android.gms.internal.ads.Ul;
import com.google.android.gms.internal.ads.np_2;
import com.google.android.gms.internal.ads.ue;
import com.google.android.gms.internal.ads.zb;
import com.google.android.gms.internal.ads.zj;
import com.google.android.gms.internal.measurement.E_2;
import com.google.android.gms.internal.measurement.Q_2;

import common.ActionHandler;
import common.ActionTask;
import common.CallbackDispatcher;

import connectivity.StateTracker;

import dispatch.DispatchTask;

import engine.FlutterHost;

import flags.FlagStore;

import futures.ResultFuture;

import http2.ErrorCode;
import http2.FrameReader;

import io.grpc.Attributes;
import io.grpc.ConnectivityState;
import io.grpc.Grpc;
import io.grpc.HttpConnectProxiedSocketAddress;
import io.grpc.Metadata;
import io.grpc.SecurityLevel;
import io.grpc.Status;
import io.grpc.StatusException;
import io.grpc.SynchronizationContext;
import io.grpc.internal.GrpcAttributes;
import io.grpc.internal.GrpcUtil;

import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import jobs.JobCompletion;

import listeners.Listener;

import loader.AssetLoader;

import me.carda.awesome_notifications.DartBackgroundExecutor;
import me.carda.awesome_notifications.core.exceptions.AwesomeNotificationsException;
import me.carda.awesome_notifications.core.exceptions.ExceptionFactory;
import me.carda.awesome_notifications.core.logs.Logger;
import me.carda.awesome_notifications.core.threads.NotificationThread;

import model.Outcome;

import nullchecks.NullChecks;

import okio.BufferedSource;
import okio.Okio;

import org.json.JSONException;
import org.json.JSONObject;

import plugin.PluginController;
import plugin.PluginRequest;

import reporting.ReportQueue;

import results.ResultHandler;

import rpc.Picker;
import rpc.ScheduledRunnable;
import rpc.SecurityInfo;
import rpc.TransportAttrs;

import rpcinternal.BalancerHelper;
import rpcinternal.CallHandle;
import rpcinternal.ChannelImpl;
import rpcinternal.ListenerEntry;
import rpcinternal.ServiceLocator;
import rpcinternal.StreamHandle;

import securestorage.SecureStorage;

import storageplugin.StoragePlugin;

import support.CrashReport;
import support.QueryGenerator;

import text.Strings;

import time.Clock;

import transport.AsyncSink;
import transport.ClientTransport;
import transport.EmptySource;
import transport.TlsSockets;

import validation.Validate;

import viewcompat.ViewAnimation;
import viewcompat.ViewHelper;

import work.TaskCompletion;

/**
 * A runnable whose work is chosen by {@link #kind}; the three slots hold the objects that work needs.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch of run and decides whether toString gives a descriptive name; being
     * final, a task can never switch to another job after it is built.
     */
    public final int kind;
    /**
     * The three slots are read only by run and toString, and their meaning depends on kind; for
     * example kind 5 keeps the event in first, the app metadata in second and the service stub in
     * third, while kind 8 keeps the stub in first and the upload status in third.
     */
    public Object first;
    public Object second;
    public Object third;

    /**
     * Leaves every slot null, so the caller must assign the fields its kind reads before the task
     * runs; most branches dereference their slots and fail with a NullPointerException otherwise.
     */
    public TaskRunnable(int kind) {
        this.kind = kind;
    }

    /**
     * Puts owner in third and the two values in first and second, the layout used by branches
     * whose third slot holds the object that receives the result.
     */
    public TaskRunnable(int kind, Object owner, Object firstValue, Object secondValue, boolean flag) {
        this.kind = kind;
        this.first = firstValue;
        this.second = secondValue;
        this.third = owner;
    }

    /** Rethrows any throwable, checked or not, without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generics are erased, so the cast to T does nothing at run time and the original
        // throwable leaves unchanged even when it is checked; the RuntimeException return type
        // only lets callers write throw rethrow(x) so the compiler treats that path as ended.
        throw (T) thrown;
    }

    /**
     * Each branch returns when its job is done; the outer catch hands any throwable to rethrow, so
     * checked exceptions from a branch reach the caller of run without being declared or wrapped.
     */
    @Override // java.lang.Runnable
    public final void run() {
        try {
            switch (this.kind) {
                case 0: {
                    // If call throws, the exception is dropped and result stays null, yet the post
                    // below still happens, so whatever receives the result handler must accept
                    // null.
                    Object result = null;
                    try {
                        result = ((Callable) this.first).call();
                    } catch (Exception ignored) {
                    }
                    ((Handler) this.third).post(new Fy((ResultHandler) this.second, 5, result));
                    return;
                }
                case 1: {
                    // A null or empty action name is logged and dropped before any handler is
                    // consulted.
                    String rawAction = (String) this.first;
                    if (TextUtils.isEmpty(rawAction)) {
                        Log.d("UserMessagingPlatform", "Error on action: empty action name");
                        return;
                    }
                    // Lowercased with the default locale before logging and dispatch, so handlers
                    // see an action sent as "Dismiss" as "dismiss".
                    String action = rawAction.toLowerCase();
                    String rawArgs = (String) this.second;
                    // With no argument text handlers get an empty JSONObject rather than null;
                    // argument text that fails to parse aborts the whole action instead of
                    // dispatching with empty args.
                    JSONObject args = new JSONObject();
                    if (!TextUtils.isEmpty(rawArgs)) {
                        try {
                            args = new JSONObject(rawArgs);
                        } catch (JSONException e) {
                            Log.d("UserMessagingPlatform", "Action[" + action + "]: failed to parse args: " + rawArgs);
                            return;
                        }
                    }
                    Log.d("UserMessagingPlatform", "Action[" + action + "]: " + args.toString());
                    // Handlers are tried in array order; each runs on its own executor, but get()
                    // blocks this thread until it finishes, so they never overlap. The first
                    // handler returning true ends the search; false, an execution failure or an
                    // interruption moves on to the next, and if none claims the action it ends
                    // after the logs with no further signal.
                    for (ActionHandler handler : (ActionHandler[]) this.third) {
                        FutureTask futureTask = new FutureTask<>(new ActionTask(handler, action, args, 0));
                        handler.executor().execute(futureTask);
                        try {
                            if ((Boolean) futureTask.get()) {
                                return;
                            }
                        } catch (ExecutionException e) {
                            Log.d("UserMessagingPlatform", Strings.concat("Failed to run Action[", action, "]: "), e.getCause());
                        } catch (InterruptedException e) {
                            Log.d("UserMessagingPlatform", "Thread interrupted for Action[" + action + "]: ", e);
                        }
                    }
                    return;
                }
                case 2: {
                    // The listener delivery is posted to the dispatcher's handler first; only
                    // after that is the dispatcher finished, unless the outcome code is 2, in
                    // which case it stays open.
                    CallbackDispatcher dispatcher = (CallbackDispatcher) this.first;
                    dispatcher.getClass();
                    Listener listener = (Listener) this.second;
                    // A null listener fails here, before anything is posted or finished.
                    Objects.requireNonNull(listener);
                    DispatchTask task = new DispatchTask(5, listener);
                    dispatcher.handler.post(task);
                    if (((Outcome) this.third).code != 2) {
                        dispatcher.finisher.finish();
                    }
                    return;
                }
                case 3: {
                    zj update = (zj) this.second;
                    // The update is applied to the view before the animator starts, so the
                    // animation begins after the view has received it.
                    ViewHelper.applyTo((View) this.first, update);
                    ((ValueAnimator) this.third).start();
                    return;
                }
                case 4: {
                    // Readiness is checked before the property is read; a null value removes the
                    // conditional property for the app, any other value stores it.
                    ServiceStub stub = (ServiceStub) this.third;
                    stub.service.checkReady();
                    ConditionalProperty property = (ConditionalProperty) this.first;
                    Object value = property.property.getValue();
                    AppMetadata metadata = (AppMetadata) this.second;
                    AnalyticsService service = stub.service;
                    if (value == null) {
                        service.removeConditionalProperty(property, metadata);
                    } else {
                        service.putConditionalProperty(property, metadata);
                    }
                    return;
                }
                case 5: {
                    ServiceStub stub = (ServiceStub) this.third;
                    stub.getClass();
                    Event event = (Event) this.first;
                    // Campaign events whose _cis source is "referrer broadcast" or "referrer API"
                    // are renamed to _cmpx, keeping params, origin and timestamp, so they go on
                    // under the new name and are logged as filtered rather than processed as _cmp.
                    boolean isCampaign = "_cmp".equals(event.name);
                    AnalyticsService service = stub.service;
                    if (isCampaign) {
                        EventParams params = event.params;
                        if (params != null) {
                            BaseBundle bundle = params.bundle;
                            // An empty bundle has no _cis source to check, so the rename is
                            // skipped and the event keeps its name.
                            if (bundle.size() != 0) {
                                String source = bundle.getString("_cis");
                                if ("referrer broadcast".equals(source) || "referrer API".equals(source)) {
                                    AnalyticsLog log = service.log();
                                    String description = event.toString();
                                    log.debug.logWithArg(description, "Event has been filtered ");
                                    event = new Event("_cmpx", params, event.origin, event.timestamp);
                                }
                            }
                        }
                    }
                    String eventName = event.name;
                    ConfigStore config = service.config;
                    EventUtils utils = service.eventUtils;
                    AnalyticsService.checkInitialized(config);
                    AppMetadata metadata = (AppMetadata) this.second;
                    String appId = metadata.appId;
                    E_2 engine;
                    // Without an app id there is no cache lookup, and the event takes the plain
                    // processing path below.
                    if (TextUtils.isEmpty(appId)) {
                        engine = null;
                    } else {
                        engine = (E_2) config.eesCache.lookup(appId);
                    }
                    // Nothing cached for this app: the event is processed as it is and the branch
                    // ends without any further step.
                    if (engine == null) {
                        service.log().verbose.logWithArg(metadata.appId, "EES not loaded for");
                        service.checkReady();
                        service.processEvent(event, metadata);
                        return;
                    }
                    com.google.android.gms.internal.measurement.c_2 state = engine.c;
                    boolean applied = false;
                    // The cached object is handed a copy rather than the event: params are copied
                    // into a map, and EventNames.translate maps the name through the two name
                    // tables, falling back to the original name when it has no mapping.
                    try {
                        AnalyticsService.checkInitialized(utils);
                        HashMap paramMap = EventUtils.toParamMap(true, event.params.copyBundle());
                        String translated = EventNames.translate(eventName, EventNames.SOURCE_NAMES, EventNames.TARGET_NAMES);
                        String engineName = translated == null ? eventName : translated;
                        applied = engine.a(new com.google.android.gms.internal.measurement.b_2(engineName, event.timestamp, paramMap));
                    } catch (Q_2 e) {
                        AnalyticsLog log = service.log();
                        String gmpAppId = metadata.gmpAppId;
                        log.error.logWithArgs(gmpAppId, eventName, "EES error. appId, eventName");
                    }
                    // When a reports false the original event is processed unchanged, exactly as
                    // when nothing was cached.
                    if (!applied) {
                        service.log().verbose.logWithArg(eventName, "EES was not applied to event");
                        service.checkReady();
                        service.processEvent(event, metadata);
                        return;
                    }
                    // When state.b differs from state.a, the event processed below is rebuilt from
                    // state.b in place of the original.
                    if (!state.b.equals(state.a)) {
                        service.log().verbose.logWithArg(eventName, "EES edited event");
                        AnalyticsService.checkInitialized(utils);
                        event = EventUtils.fromEngineEvent(state.b);
                    }
                    // The main event, original or rebuilt, is processed before any entries of
                    // state.c; each of those is converted and processed in list order with the
                    // same metadata.
                    service.checkReady();
                    service.processEvent(event, metadata);
                    if (!state.c.isEmpty()) {
                        for (com.google.android.gms.internal.measurement.b_2 created : state.c) {
                            AnalyticsLog log = service.log();
                            String createdName = created.a;
                            log.verbose.logWithArg(createdName, "EES logging created event");
                            AnalyticsService.checkInitialized(utils);
                            Event createdEvent = EventUtils.fromEngineEvent(created);
                            service.checkReady();
                            service.processEvent(createdEvent, metadata);
                        }
                    }
                    return;
                }
                case 6: {
                    // Same readiness check as the other stub kinds, then the event is handed over
                    // with an app name instead of app metadata.
                    ServiceStub stub = (ServiceStub) this.third;
                    stub.service.checkReady();
                    Event event = (Event) this.first;
                    String appName = (String) this.second;
                    stub.service.processEventForApp(event, appName);
                    return;
                }
                case 7: {
                    ServiceStub stub = (ServiceStub) this.third;
                    stub.service.checkReady();
                    // Mirrors kind 4 for user properties: a null value removes the property by
                    // name, any other value sets it.
                    UserProperty property = (UserProperty) this.first;
                    Object value = property.getValue();
                    AppMetadata metadata = (AppMetadata) this.second;
                    AnalyticsService service = stub.service;
                    if (value == null) {
                        service.removeUserProperty(property.name, metadata);
                    } else {
                        service.setUserProperty(property, metadata);
                    }
                    return;
                }
                case 8: {
                    // Applies a client-side upload result to a queued batch: the row is reloaded,
                    // then result 1 deletes it, result 3 adds or lengthens a backoff for the
                    // batch's destination and also bumps the retry count, and any other result
                    // only bumps the retry count.
                    AnalyticsService service = ((ServiceStub) this.first).service;
                    service.checkReady();
                    String appId = ((AppMetadata) this.second).appId;
                    Validate.requireValue(appId);
                    // Worker-thread and configuration checks come before any database access, and
                    // the database asserts worker thread and active state again itself.
                    service.worker().verifyWorkerThread();
                    service.checkConfigured();
                    AnalyticsDatabase database = service.database;
                    AnalyticsService.checkInitialized(database);
                    UploadStatus status = (UploadStatus) this.third;
                    long rowId = status.rowId;
                    database.assertOnWorker();
                    database.assertActive();
                    QueuedBatch batch = null;
                    Cursor cursor = null;
                    try {
                        // Fetches at most one row (limit "1") by rowId; the columns are then read
                        // by position, so the projection order must stay in step with the indexes
                        // 1 to 9 used below.
                        cursor = database.getDatabase().query("upload_queue", new String[]{"rowId", "app_id", "measurement_batch", "upload_uri", "upload_headers", "upload_type", "retry_count", "creation_timestamp", "associated_row_id", "last_upload_timestamp"}, "rowId=?", new String[]{String.valueOf(rowId)}, null, null, null, "1");
                        if (cursor.moveToFirst()) {
                            String batchAppId = cursor.getString(1);
                            Validate.requireValue(batchAppId);
                            byte[] blob = cursor.getBlob(2);
                            String uploadUri = cursor.getString(3);
                            String uploadHeaders = cursor.getString(4);
                            int uploadType = cursor.getInt(5);
                            int retryCount = cursor.getInt(6);
                            long creationTimestamp = cursor.getLong(7);
                            long associatedRowId = cursor.getLong(8);
                            long lastUploadTimestamp = cursor.getLong(9);
                            batch = database.readBatch(batchAppId, rowId, blob, uploadUri, uploadHeaders, uploadType, retryCount, creationTimestamp, associatedRowId, lastUploadTimestamp);
                        }
                    } catch (SQLiteException e) {
                        AnalyticsLog log = database.host.log;
                        AnalyticsHost.ensureLog(log);
                        log.error.logWithArgs(rowId, e, "Error to querying MeasurementBatch from upload_queue. rowId");
                    } finally {
                        // The cursor is closed on every path, including when moveToFirst finds no
                        // row or the query throws after opening it.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                    // A missing batch only produces a warning; no backoff is touched and no retry
                    // count is changed.
                    if (batch == null) {
                        Long missingRowId = rowId;
                        service.log().warn.logWithArgs(appId, missingRowId, "[sgtm] Queued batch doesn't exist. appId, rowId");
                        return;
                    }
                    HashMap backoffs = service.backoffs;
                    String destination = batch.destination;
                    int result = status.result;
                    // Success clears any backoff held for this batch's destination so later
                    // uploads there are not delayed, then deletes the batch row.
                    if (result == 1) {
                        if (backoffs.containsKey(destination)) {
                            backoffs.remove(destination);
                        }
                        AnalyticsDatabase uploadDatabase = service.database;
                        AnalyticsService.checkInitialized(uploadDatabase);
                        Long deletedRowId = rowId;
                        uploadDatabase.deleteBatch(deletedRowId);
                        service.log().verbose.logWithArgs(appId, deletedRowId, "[sgtm] queued batch deleted after successful client upload. appId, rowId");
                        long signalRowId = status.signalRowId;
                        // A positive signalRowId names a linked pending batch to release; zero or
                        // a negative value means there is none.
                        if (signalRowId > 0L) {
                            AnalyticsDatabase signalDatabase = service.database;
                            AnalyticsService.checkInitialized(signalDatabase);
                            signalDatabase.assertOnWorker();
                            signalDatabase.assertActive();
                            Long boxedSignalRowId = signalRowId;
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("upload_type", Integer.valueOf(1));
                            AnalyticsHost host = signalDatabase.host;
                            Clock clock = host.clock;
                            AnalyticsLog log = host.log;
                            clock.getClass();
                            // The clock is only null-checked; the new creation timestamp comes
                            // straight from System.currentTimeMillis.
                            contentValues.put("creation_timestamp", Long.valueOf(System.currentTimeMillis()));
                            try {
                                // Only a row matching the rowid, the app id and upload_type 4 is
                                // switched to upload_type 1; an update count other than exactly 1,
                                // such as 0 when the row is already switched or gone, only logs a
                                // warning and the flow still reaches scheduleUpload.
                                if (signalDatabase.getDatabase().update("upload_queue", contentValues, "rowid=? AND app_id=? AND upload_type=?", new String[]{String.valueOf(signalRowId), appId, String.valueOf(4)}) != 1L) {
                                    AnalyticsHost.ensureLog(log);
                                    log.warn.logWithArgs(appId, boxedSignalRowId, "Google Signal pending batch not updated. appId, rowId");
                                }
                            } catch (SQLiteException e) {
                                AnalyticsHost.ensureLog(log);
                                log.error.logFormat("Failed to update google Signal pending batch. appid, rowId", appId, boxedSignalRowId, e);
                                // A database error here is logged and rethrown, so scheduleUpload
                                // is not reached and the exception leaves run through rethrow.
                                throw e;
                            }
                            service.log().verbose.logWithArgs(appId, boxedSignalRowId, "[sgtm] queued Google Signal batch updated. appId, signalRowId");
                            service.scheduleUpload(appId);
                        }
                        return;
                    }
                    if (result == 3) {
                        // The first failure for a destination creates a Backoff with its starting
                        // values; each later failure raises attempts and recomputes nextRetryAt
                        // from it.
                        Backoff backoff = (Backoff) backoffs.get(destination);
                        if (backoff == null) {
                            backoff = new Backoff(service);
                            backoffs.put(destination, backoff);
                        } else {
                            backoff.attempts++;
                            backoff.nextRetryAt = backoff.computeNextRetry();
                        }
                        service.clock().getClass();
                        long currentTimeMillis = System.currentTimeMillis();
                        // The logged delay is truncated to whole seconds: a retry 29,999 ms away
                        // is logged as 29, and a nextRetryAt already in the past gives a negative
                        // number.
                        long delay = backoff.nextRetryAt - currentTimeMillis;
                        Long delaySeconds = delay / 1000L;
                        service.log().verbose.logFormat("[sgtm] Putting sGTM server in backoff mode. appId, destination, nextRetryInSeconds", appId, destination, delaySeconds);
                    }
                    // Reached for result 3 and for every result other than 1, so any failed upload
                    // leaves the batch queued with its retry count raised by one.
                    AnalyticsDatabase retryDatabase = service.database;
                    AnalyticsService.checkInitialized(retryDatabase);
                    Long retryRowId = status.rowId;
                    retryDatabase.incrementRetryCount(retryRowId);
                    service.log().verbose.logWithArgs(appId, retryRowId, "[sgtm] increased batch retry count after failed client upload. appId, rowId");
                    return;
                }
                case 9: {
                    // The caller waiting for the id holds this same reference; notify in finally
                    // wakes it on every path, including RemoteException and runtime failures,
                    // whether or not an id was obtained.
                    AtomicReference reference = (AtomicReference) this.first;
                    synchronized (reference) {
                        try {
                            ServiceConnector connector = (ServiceConnector) this.third;
                            AnalyticsHost host = connector.host;
                            AppPreferences preferences = host.preferences;
                            AnalyticsHost.ensureComponent(preferences);
                            // Without analytics storage consent the cached and stored instance ids
                            // are cleared and the reference is set to null, so the waiter sees
                            // null.
                            if (preferences.consentSettings().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                                RemoteService remote = connector.remoteService;
                                // With no bound remote service the reference is left untouched, so
                                // the waiter sees whatever value it held before.
                                if (remote == null) {
                                    AnalyticsLog log = host.log;
                                    AnalyticsHost.ensureLog(log);
                                    log.error.log("Failed to get app instance id");
                                } else {
                                    AppMetadata metadata = (AppMetadata) this.second;
                                    Validate.requireValue(metadata);
                                    reference.set(remote.getAppInstanceId(metadata));
                                    String instanceId = (String) reference.get();
                                    // A null id from the service is placed in the reference but
                                    // neither cached nor stored, so an earlier stored id survives.
                                    if (instanceId != null) {
                                        IdentityCache identityCache = connector.host.identityCache;
                                        AnalyticsHost.ensureService(identityCache);
                                        identityCache.instanceId.set(instanceId);
                                        AppPreferences storedPreferences = host.preferences;
                                        AnalyticsHost.ensureComponent(storedPreferences);
                                        storedPreferences.instanceIdPref.store(instanceId);
                                    }
                                    connector.markServiceUsed();
                                }
                            } else {
                                AnalyticsLog log = host.log;
                                AnalyticsHost.ensureLog(log);
                                log.info.log("Analytics storage consent denied; will not get app instance id");
                                IdentityCache identityCache = connector.host.identityCache;
                                AnalyticsHost.ensureService(identityCache);
                                identityCache.instanceId.set(null);
                                AppPreferences storedPreferences = host.preferences;
                                AnalyticsHost.ensureComponent(storedPreferences);
                                storedPreferences.instanceIdPref.store(null);
                                reference.set(null);
                            }
                        } catch (RemoteException e) {
                            AnalyticsLog log = ((ServiceConnector) this.third).host.log;
                            AnalyticsHost.ensureLog(log);
                            log.error.logWithArg(e, "Failed to get app instance id");
                        } finally {
                            reference.notify();
                        }
                    }
                    return;
                }
                case 10: {
                    // Like kind 9, but the answer goes to a receiver rather than a shared
                    // reference: the finally block hands instanceId to the reporter on every path,
                    // so the receiver gets null when consent is denied, no service is bound or the
                    // remote call fails.
                    com.google.android.gms.internal.measurement.M_2 receiver = (com.google.android.gms.internal.measurement.M_2) this.second;
                    ServiceConnector connector = (ServiceConnector) this.third;
                    String instanceId = null;
                    try {
                        AnalyticsHost host = connector.host;
                        AppPreferences preferences = host.preferences;
                        AnalyticsHost.ensureComponent(preferences);
                        boolean granted = preferences.consentSettings().isGranted(ConsentType.ANALYTICS_STORAGE);
                        AnalyticsLog log = host.log;
                        if (!granted) {
                            AnalyticsHost.ensureLog(log);
                            log.info.log("Analytics storage consent denied; will not get app instance id");
                            IdentityCache identityCache = host.identityCache;
                            AnalyticsHost.ensureService(identityCache);
                            identityCache.instanceId.set(null);
                            AnalyticsHost.ensureComponent(preferences);
                            preferences.instanceIdPref.store(null);
                        } else {
                            RemoteService remote = connector.remoteService;
                            if (remote != null) {
                                AppMetadata metadata = (AppMetadata) this.first;
                                Validate.requireValue(metadata);
                                instanceId = remote.getAppInstanceId(metadata);
                                if (instanceId != null) {
                                    IdentityCache identityCache = host.identityCache;
                                    AnalyticsHost.ensureService(identityCache);
                                    identityCache.instanceId.set(instanceId);
                                    AnalyticsHost.ensureComponent(preferences);
                                    preferences.instanceIdPref.store(instanceId);
                                }
                                connector.markServiceUsed();
                            } else {
                                AnalyticsHost.ensureLog(log);
                                log.error.log("Failed to get app instance id");
                            }
                        }
                    } catch (RemoteException e) {
                        AnalyticsLog log = connector.host.log;
                        AnalyticsHost.ensureLog(log);
                        log.error.logWithArg(e, "Failed to get app instance id");
                    } finally {
                        ServiceReporter reporter = connector.host.reporter;
                        AnalyticsHost.ensureComponent(reporter);
                        reporter.returnString(instanceId, receiver);
                    }
                    return;
                }
                case 11: {
                    AppMetadata metadata = (AppMetadata) this.second;
                    UploadStatus status = (UploadStatus) this.third;
                    ServiceConnector connector = (ServiceConnector) this.first;
                    // With no bound service the status is dropped after an error log; a remote
                    // failure is logged with the rowId and not retried.
                    RemoteService remote = connector.remoteService;
                    AnalyticsHost host = connector.host;
                    if (remote == null) {
                        AnalyticsLog log = host.log;
                        AnalyticsHost.ensureLog(log);
                        log.error.log("[sgtm] Discarding data. Failed to update batch upload status.");
                    } else {
                        try {
                            remote.setUploadStatus(metadata, status);
                            connector.markServiceUsed();
                        } catch (RemoteException e) {
                            AnalyticsLog log = host.log;
                            AnalyticsHost.ensureLog(log);
                            Long rowId = status.rowId;
                            log.error.logWithArgs(rowId, e, "[sgtm] Failed to update batch upload status, rowId, exception");
                        }
                    }
                    return;
                }
                case 12: {
                    JobCompletion completion = (JobCompletion) this.first;
                    completion.getClass();
                    // The log line is written first, then the job client is told the job with
                    // these parameters has finished.
                    AnalyticsLog log = (AnalyticsLog) this.second;
                    log.verbose.log("AppMeasurementJobService processed last upload request.");
                    ((JobClient) completion.client).finishJob((JobParameters) this.third);
                    return;
                }
                case 13: {
                    Logger.i("DartBackgroundExec", "Initializing Flutter global instance.");
                    // The engine is created with the application context and stored on the
                    // executor before asset loading starts; finishInitAsync completes on the given
                    // handler and runs a DispatchTask built around this task, so the rest of
                    // startup continues only after loading ends.
                    FlutterHost engine = new FlutterHost(DartBackgroundExecutor.applicationContext.getApplicationContext(), null);
                    ((DartBackgroundExecutor) this.second).backgroundFlutterEngine = engine;
                    ServiceLocator.instance().loader.startInit(DartBackgroundExecutor.applicationContext.getApplicationContext());
                    AssetLoader assetLoader = ServiceLocator.instance().loader;
                    Context applicationContext = DartBackgroundExecutor.applicationContext.getApplicationContext();
                    DispatchTask task = new DispatchTask(24, this);
                    assetLoader.finishInitAsync(applicationContext, (Handler) this.third, task);
                    return;
                }
                case 14: {
                    // doInBackground runs on the current thread through the worker; a result is
                    // posted to the handler as a new task, while any failure goes straight to the
                    // callback's whenComplete from this thread, with other exceptions first
                    // wrapped into a NotificationThread exception. If whenComplete itself throws,
                    // its stack trace is only printed.
                    NotificationThread notificationThread = (NotificationThread) this.second;
                    try {
                        Object result = ((NotificationThread) this.first).doInBackground();
                        ((Handler) this.third).post(new tasks.TaskRunnable(this, 13, result));
                    } catch (AwesomeNotificationsException e) {
                        try {
                            notificationThread.whenComplete(null, e);
                        } catch (AwesomeNotificationsException completionError) {
                            completionError.printStackTrace();
                        }
                    } catch (Exception e) {
                        try {
                            notificationThread.whenComplete(null, ExceptionFactory.getInstance().createNewAwesomeException("NotificationThread", "NOTIFICATION_THREAD_EXCEPTION", "unexpectedError", e));
                        } catch (AwesomeNotificationsException completionError) {
                            completionError.printStackTrace();
                        }
                    }
                    return;
                }
                case 15: {
                    F9 listener = (ue) ((EventBridge) this.first).listener;
                    // A bridge with no listener set drops the event name and map without any log.
                    if (listener != null) {
                        listener.a((String) this.second, (Map) this.third);
                    }
                    return;
                }
                case 16:
                    ((SynchronizationContext) this.third).execute((ScheduledRunnable) this.first);
                    return;
                case 17: {
                    // Passes the transport attributes and metadata to the stream's listener on the
                    // thread running this task.
                    StreamHandle stream = (StreamHandle) this.third;
                    stream.listener.deliver((TransportAttrs) this.first, (Metadata) this.second);
                    return;
                }
                case 18: {
                    // Passes the close status and trailing metadata to the call's listener on the
                    // thread running this task.
                    CallHandle call = (CallHandle) this.third;
                    call.listener.onClose((Status) this.first, (Metadata) this.second);
                    return;
                }
                case 19: {
                    // If the tracker already left the state the caller observed (source), the
                    // callback runs at once on the channel executor instead of waiting, so a
                    // change that happened before registration is not missed; otherwise it waits
                    // in the tracker's listener list.
                    ChannelImpl channel = (ChannelImpl) this.third;
                    StateTracker tracker = channel.stateTracker;
                    Runnable runnable = (Runnable) this.first;
                    Executor executor = channel.executor;
                    ConnectivityState source = (ConnectivityState) this.second;
                    tracker.getClass();
                    NullChecks.checkParameter(runnable, "callback");
                    NullChecks.checkParameter(executor, "executor");
                    NullChecks.checkParameter(source, "source");
                    CallbackRunnable callback = (CallbackRunnable) runnable;
                    // The entry is built on both paths but only kept when the state still equals
                    // source.
                    ListenerEntry entry = new ListenerEntry(callback, executor);
                    if (tracker.state != source) {
                        executor.execute(callback);
                    } else {
                        tracker.listeners.add(entry);
                    }
                    return;
                }
                case 20: {
                    BalancerHelper helper = (BalancerHelper) this.third;
                    ChannelImpl channel = helper.channel;
                    // Updates from a helper that is no longer the channel's current one are
                    // ignored, so a replaced balancer cannot install a picker.
                    if (helper != channel.helper) {
                        return;
                    }
                    Picker picker = (Picker) this.first;
                    channel.picker = picker;
                    // The delayed transport is reprocessed with the new picker before any state
                    // change is logged or published.
                    channel.delayedTransport.reprocess(picker);
                    ConnectivityState newState = (ConnectivityState) this.second;
                    // SHUTDOWN still installs the picker but is neither logged nor pushed to the
                    // state tracker.
                    if (newState != ConnectivityState.SHUTDOWN) {
                        helper.channel.channelLogger.logFormatted(2, "Entering {0} state with picker: {1}", newState, picker);
                        helper.channel.stateTracker.setState(newState);
                    }
                    return;
                }
                case 21: {
                    QueryRequest request = (QueryRequest) this.first;
                    request.getClass();
                    AdServices.INSTANCE.cookies.getClass();
                    CookieManager cookieManager = CookieHelper.getCookieManager();
                    // The extras record whether the request's WebView accepts third-party cookies,
                    // false when no CookieManager is available; the query is then generated with
                    // those extras attached to the adapter class and delivered to the callback.
                    boolean acceptsThirdPartyCookies = cookieManager != null ? cookieManager.acceptThirdPartyCookies(request.webView) : false;
                    Bundle bundle = (Bundle) this.second;
                    bundle.putBoolean("accept_3p_cookie", acceptsThirdPartyCookies);
                    RequestConfigBuilder builder = new RequestConfigBuilder(1).addExtras(bundle, AdMobAdapter.class);
                    QueryGenerator.generate(request.context, new RequestConfig(builder), (QueryCallback) this.third);
                    return;
                }
                case 22: {
                    QueryCache cache = (QueryCache) this.first;
                    cache.getClass();
                    Object target = this.second;
                    boolean acceptsThirdPartyCookies = false;
                    // Cached and waiting requests are keyed by the cookie flag, so a WebView
                    // accepting third-party cookies never shares a cached query with one that does
                    // not; any target that is not a WebView counts as false.
                    if (target instanceof WebView) {
                        AdServices.INSTANCE.cookies.getClass();
                        CookieManager cookieManager = CookieHelper.getCookieManager();
                        if (cookieManager != null) {
                            acceptsThirdPartyCookies = cookieManager.acceptThirdPartyCookies((WebView) target);
                        }
                    }
                    HashMap cached = cache.cached;
                    Boolean key = acceptsThirdPartyCookies;
                    CachedQuery query = (CachedQuery) cached.get(key);
                    Pair pair = (Pair) this.third;
                    // A cached query is delivered only while expiresAt is still in the future; an
                    // expired one is left in the map and the pair joins the pending list for that
                    // key instead.
                    if (query != null) {
                        AdServices.INSTANCE.clock.getClass();
                        if (query.expiresAt > System.currentTimeMillis()) {
                            cache.deliver(query, pair, true);
                            return;
                        }
                    }
                    HashMap pending = cache.pending;
                    List list = (List) pending.get(key);
                    // The pending list is created on first use; duplicates are not checked, so the
                    // same pair can be queued twice.
                    if (list == null) {
                        list = new ArrayList<>();
                        pending.put(key, list);
                    }
                    list.add(pair);
                    return;
                }
                case 23: {
                    Ul ul = (Ul) this.first;
                    ul.getClass();
                    // Starts from a copy of ul.a, so that map is left as it was; a non-empty
                    // action is added under "action", then each pair is added in order, later
                    // entries overwriting earlier ones, including the action, when names match.
                    ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap<>(ul.a);
                    String action = (String) this.second;
                    if (!TextUtils.isEmpty(action)) {
                        concurrentHashMap.put("action", action);
                    }
                    int index = 0;
                    while (true) {
                        Pair[] pairs = (Pair[]) this.third;
                        if (index < pairs.length) {
                            Pair pair = pairs[index];
                            String name = (String) pair.first;
                            String value = (String) pair.second;
                            // Pairs with a null or empty name or value are skipped, which also
                            // keeps nulls out of the ConcurrentHashMap, since it rejects them.
                            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
                                concurrentHashMap.put(name, value);
                            }
                            index++;
                        } else {
                            ul.b(concurrentHashMap, false);
                            return;
                        }
                    }
                }
                case 24: {
                    MethodCall call = (MethodCall) this.first;
                    MethodResult result = (MethodResult) this.second;
                    StoragePlugin plugin = (StoragePlugin) this.third;
                    boolean resetOnError = false;
                    try {
                        // The options map from the call replaces the stored options on every call,
                        // so settings never carry over from a previous call.
                        plugin.storage.options = (Map) ((Map) call.arguments).get("options");
                        plugin.storage.ensureOptions();
                        SecureStorage storage = plugin.storage;
                        // resetOnError is true only when the option is the string "true"; it is
                        // set after the options are loaded, so an exception thrown before this
                        // line is reported rather than triggering a reset.
                        resetOnError = storage.options.containsKey("resetOnError") && storage.options.get("resetOnError").equals("true");
                        String method = call.method;
                        switch (method) {
                            case "write": {
                                String key = StoragePlugin.keyOf(plugin, call);
                                String value = (String) ((Map) call.arguments).get("value");
                                // A missing value is refused with error code "null" and nothing is
                                // written.
                                if (value == null) {
                                    result.error("null", null, null);
                                    return;
                                }
                                plugin.storage.write(key, value);
                                result.success(null);
                                return;
                            }
                            case "read": {
                                String key = StoragePlugin.keyOf(plugin, call);
                                SecureStorage readStorage = plugin.storage;
                                readStorage.ensurePreferences();
                                // An absent key reads as null; a present value is decrypted unless
                                // the storage is in plain mode.
                                if (readStorage.preferences.contains(key)) {
                                    SecureStorage valueStorage = plugin.storage;
                                    valueStorage.ensurePreferences();
                                    String value = valueStorage.preferences.getString(key, null);
                                    if (!valueStorage.isPlain()) {
                                        value = valueStorage.decrypt(value);
                                    }
                                    result.success(value);
                                    return;
                                }
                                result.success(null);
                                return;
                            }
                            case "readAll":
                                result.success(plugin.storage.readAll());
                                return;
                            case "containsKey": {
                                String key = StoragePlugin.keyOf(plugin, call);
                                SecureStorage keyStorage = plugin.storage;
                                keyStorage.ensurePreferences();
                                // Answers from the preferences alone, without reading or
                                // decrypting the stored value.
                                result.success(keyStorage.preferences.contains(key));
                                return;
                            }
                            case "delete": {
                                String key = StoragePlugin.keyOf(plugin, call);
                                SecureStorage deleteStorage = plugin.storage;
                                deleteStorage.ensurePreferences();
                                SharedPreferences.Editor editor = deleteStorage.preferences.edit();
                                editor.remove(key);
                                // apply saves asynchronously, so success is reported before the
                                // removal reaches disk.
                                editor.apply();
                                result.success(null);
                                return;
                            }
                            case "deleteAll": {
                                SecureStorage clearStorage = plugin.storage;
                                clearStorage.ensurePreferences();
                                SharedPreferences.Editor editor = clearStorage.preferences.edit();
                                // Clearing wipes every entry; for storage that is not plain, the
                                // same edit writes the key and storage algorithm names from
                                // cipherConfig back, so only the user entries are lost.
                                editor.clear();
                                if (!clearStorage.isPlain()) {
                                    zb cipherConfig = clearStorage.cipherConfig;
                                    editor.putString("FlutterSecureSAlgorithmKey", cipherConfig.N.name());
                                    editor.putString("FlutterSecureSAlgorithmStorage", cipherConfig.O.name());
                                }
                                editor.apply();
                                result.success(null);
                                return;
                            }
                            default:
                                result.notImplemented();
                                return;
                        }
                    } catch (FileNotFoundException e) {
                        // A missing file is reported as an error without any reset, even when
                        // resetOnError is set.
                        Log.i("Creating sharedPrefs", e.getLocalizedMessage());
                        result.error("Exception encountered", call.method, e.getLocalizedMessage());
                        return;
                    } catch (Exception e) {
                        // With resetOnError, any other failure wipes all entries, keeping the
                        // algorithm names as deleteAll does, and reports success with "Data has
                        // been reset"; if that wipe fails too, its stack trace becomes the error
                        // detail.
                        if (resetOnError) {
                            try {
                                SecureStorage resetStorage = plugin.storage;
                                resetStorage.ensurePreferences();
                                SharedPreferences.Editor editor = resetStorage.preferences.edit();
                                editor.clear();
                                if (!resetStorage.isPlain()) {
                                    zb cipherConfig = resetStorage.cipherConfig;
                                    editor.putString("FlutterSecureSAlgorithmKey", cipherConfig.N.name());
                                    editor.putString("FlutterSecureSAlgorithmStorage", cipherConfig.O.name());
                                }
                                editor.apply();
                                result.success("Data has been reset");
                            } catch (Exception resetError) {
                                StringWriter stringWriter = new StringWriter();
                                resetError.printStackTrace(new PrintWriter(stringWriter));
                                result.error("Exception encountered", call.method, stringWriter.toString());
                            }
                        } else {
                            StringWriter stringWriter = new StringWriter();
                            e.printStackTrace(new PrintWriter(stringWriter));
                            result.error("Exception encountered", call.method, stringWriter.toString());
                        }
                        return;
                    }
                }
                case 25: {
                    try {
                        ((CountDownLatch) this.first).await();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                    // Starts as a buffered empty source so the frame reader installed in finally
                    // always has a source to read, even when the connect fails before the socket
                    // exists.
                    BufferedSource source = Okio.buffer(new EmptySource());
                    SSLSession sslSession;
                    try {
                        ClientTransport transport = (ClientTransport) this.third;
                        HttpConnectProxiedSocketAddress proxiedAddress = transport.proxiedAddress;
                        Socket socket;
                        // Without a proxy the socket goes straight to the target address; through
                        // a proxy only an InetSocketAddress is supported, and anything else fails
                        // with an INTERNAL status.
                        if (proxiedAddress == null) {
                            socket = transport.socketFactory.createSocket(transport.address.getAddress(), ((ClientTransport) this.third).address.getPort());
                        } else {
                            SocketAddress socketAddress = proxiedAddress.getProxyAddress();
                            if (!(socketAddress instanceof InetSocketAddress)) {
                                Status status = Status.INTERNAL.withDescription("Unsupported SocketAddress implementation " + String.valueOf(((ClientTransport) this.third).proxiedAddress.getProxyAddress().getClass()));
                                throw new StatusException(status);
                            }
                            socket = ClientTransport.createProxySocket(transport, proxiedAddress.getTargetAddress(), (InetSocketAddress) socketAddress, proxiedAddress.getUsername(), proxiedAddress.getPassword());
                        }
                        ClientTransport secureTransport = (ClientTransport) this.third;
                        SSLSocketFactory sslSocketFactory = secureTransport.sslSocketFactory;
                        // With an SSL factory the plain socket is upgraded to TLS using the
                        // authority's host; an authority whose URI has no host is passed through
                        // whole.
                        if (sslSocketFactory != null) {
                            String authority = secureTransport.authority;
                            URI uri = GrpcUtil.authorityToUri(authority);
                            SSLSocket sslSocket = TlsSockets.upgrade(sslSocketFactory, socket, uri.getHost() != null ? uri.getHost() : authority, ((ClientTransport) this.third).hostnameVerifier(), ((ClientTransport) this.third).connectionSpec);
                            socket = sslSocket;
                            sslSession = sslSocket.getSession();
                        } else {
                            sslSession = null;
                        }
                        // Nagle's algorithm is turned off so small frames go out at once, then the
                        // source and the sink are switched over to the live socket.
                        socket.setTcpNoDelay(true);
                        source = Okio.buffer(Okio.source(socket));
                        ((AsyncSink) this.second).connect(Okio.sink(socket), socket);
                        ClientTransport connected = (ClientTransport) this.third;
                        Attributes attributes = connected.attributes;
                        attributes.getClass();
                        np_2 builder = new np_2(22, attributes);
                        // The rebuilt attributes carry the remote and local addresses, the SSL
                        // session, null without TLS, and a security level of NONE for plain
                        // sockets or PRIVACY_AND_INTEGRITY for TLS.
                        builder.l(Grpc.TRANSPORT_ATTR_REMOTE_ADDR, socket.getRemoteSocketAddress());
                        builder.l(Grpc.TRANSPORT_ATTR_LOCAL_ADDR, socket.getLocalSocketAddress());
                        builder.l(Grpc.TRANSPORT_ATTR_SSL_SESSION, sslSession);
                        builder.l(GrpcAttributes.ATTR_SECURITY_LEVEL, sslSession == null ? SecurityLevel.NONE : SecurityLevel.PRIVACY_AND_INTEGRITY);
                        connected.attributes = builder.b();
                    } catch (StatusException e) {
                        ((ClientTransport) this.third).closeWithError(0, ErrorCode.INTERNAL_ERROR, e.getStatus());
                        // A StatusException, raised for an unsupported proxy address, closes the
                        // transport with INTERNAL_ERROR, while any other failure goes to
                        // onException; in both cases the finally block still runs after the
                        // return.
                        return;
                    } catch (Exception e) {
                        ((ClientTransport) this.third).onException(e);
                        return;
                    } finally {
                        // The frame handler is installed on every path, reading from whatever source is current.
                        ClientTransport transport = (ClientTransport) this.third;
                        transport.variant.getClass();
                        FrameReader reader = new FrameReader(source);
                        transport.frameHandler = new FrameHandler(transport, reader);
                    }
                    synchronized (((ClientTransport) this.third).lock) {
                        ((ClientTransport) this.third).getClass();
                        if (sslSession != null) {
                            ClientTransport transport = (ClientTransport) this.third;
                            new SecurityInfo(sslSession);
                            transport.getClass();
                        }
                    }
                    return;
                }
                case 26: {
                    RequestConfig config = (RequestConfig) this.second;
                    // A null config passes null request data through rather than failing.
                    RequestData data = config == null ? null : config.data;
                    Context context = (Context) this.first;
                    new zb(context, data).p((QueryCallback) this.third);
                    return;
                }
                case 27: {
                    // Sends the report, resets the dropped counter, then sleeps this thread to
                    // pace the next send: the interval is 60,000 ms divided by ratePerMinute,
                    // scaled by base raised to retryExponent and capped at one hour (3.6e6 ms).
                    // For example 10 per minute gives 6,000 ms, and with base 2 and exponent 3 the
                    // delay is 48,000 ms, logged as "48.00 s".
                    ReportQueue queue = (ReportQueue) this.third;
                    CrashReport report = (CrashReport) this.first;
                    queue.send(report, (TaskCompletion) this.second);
                    queue.tracker.droppedCount.set(0);
                    double interval = 60000.0d / queue.ratePerMinute;
                    double exponent = queue.retryExponent();
                    double delay = Math.min(3.6E06, Math.pow(queue.base, exponent) * interval);
                    StringBuilder builder = new StringBuilder("Delay for: ");
                    String message = builder.append(String.format(Locale.US, "%.2f", delay / 1000.0d)).append(" s for report: ").append(report.reportId).toString();
                    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                        Log.d("FirebaseCrashlytics", message, null);
                    }
                    try {
                        // The sleep blocks whatever thread runs this task; an interrupt ends it
                        // early, and catching it clears the thread's interrupt flag without
                        // restoring it.
                        Thread.sleep((long) delay);
                    } catch (InterruptedException ignored) {
                    }
                    return;
                }
                case 28: {
                    // The request is handled under one lock shared by all controllers; success is
                    // reported after the lock is released, and if handle throws, success is never
                    // called and the exception leaves run.
                    synchronized (PluginController.LOCK) {
                        PluginController.handle((PluginController) this.third, (PluginRequest) this.first);
                    }
                    ((MethodResult) this.second).success(null);
                    return;
                }
                default: {
                    // The flag defaults to true when get is interrupted or the future fails, so a
                    // failed lookup records true for the key.
                    boolean value = true;
                    try {
                        value = (Boolean) ((ResultFuture) this.third).get();
                    } catch (InterruptedException | ExecutionException ignored) {
                    }
                    ((FlagStore) this.first).record((String) this.second, value);
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public String toString() {
        // Only kind 16 gets a descriptive name; every other kind falls back to Object's default
        // text.
        switch (this.kind) {
            case 16:
                return ((Runnable) this.second).toString() + "(scheduled in SynchronizationContext)";
            default:
                return super.toString();
        }
    }

    /**
     * Takes the slots in order, for kinds whose branch reads first, second and third exactly as
     * passed.
     */
    public TaskRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind 3 with the view in first, the update in second and the animator in third, the
     * slots that branch reads.
     */
    public TaskRunnable(View view, ViewAnimation animation, zj update, ValueAnimator valueAnimator) {
        this.kind = 3;
        this.first = view;
        this.second = update;
        this.third = valueAnimator;
    }

    /**
     * The typed constructors for kinds 4 to 7 and 9 reject a null stub or connector here, so the
     * failure points at whoever built the task rather than at the later run.
     */
    public TaskRunnable(ServiceStub stub, ConditionalProperty property, AppMetadata metadata) {
        this.kind = 4;
        this.first = property;
        this.second = metadata;
        Objects.requireNonNull(stub);
        this.third = stub;
    }

    /**
     * The event stays in first even though run may swap it locally for a renamed or rebuilt event;
     * the slot itself is never reassigned.
     */
    public TaskRunnable(ServiceStub stub, Event event, AppMetadata metadata) {
        this.kind = 5;
        this.first = event;
        this.second = metadata;
        Objects.requireNonNull(stub);
        this.third = stub;
    }

    /**
     * Kind 6 carries an app name string in second instead of app metadata.
     */
    public TaskRunnable(ServiceStub stub, Event event, String appName) {
        this.kind = 6;
        this.first = event;
        this.second = appName;
        Objects.requireNonNull(stub);
        this.third = stub;
    }

    /**
     * Kind 7 uses the same slot layout as kind 4, with a user property in place of a conditional
     * one.
     */
    public TaskRunnable(ServiceStub stub, UserProperty property, AppMetadata metadata) {
        this.kind = 7;
        this.first = property;
        this.second = metadata;
        Objects.requireNonNull(stub);
        this.third = stub;
    }

    /**
     * The reference goes in first; run synchronizes and notifies on it, so the caller that waits
     * must lock this same object.
     */
    public TaskRunnable(ServiceConnector connector, AtomicReference reference, AppMetadata metadata) {
        this.kind = 9;
        this.first = reference;
        this.second = metadata;
        Objects.requireNonNull(connector);
        this.third = connector;
    }

    /**
     * Stores the executor and handler where kind 13 reads them; the delay goes into first.
     */
    public TaskRunnable(DartBackgroundExecutor executor, Handler handler, Long delay) {
        this.kind = 13;
        this.second = executor;
        this.third = handler;
        this.first = delay;
    }

    /**
     * callback receives the whenComplete calls, and worker runs doInBackground.
     */
    public TaskRunnable(NotificationThread callback, NotificationThread worker, Handler handler) {
        this.kind = 14;
        this.second = callback;
        this.first = worker;
        this.third = handler;
    }
}
