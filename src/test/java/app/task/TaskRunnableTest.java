/*
 * Exercises further TaskRunnable kinds, each routing three arguments to a different collaborator:
 * background engine start-up, notification thread completions, ad event forwarding, serialised
 * tasks, RPC stream and call listeners, channel connectivity and picker updates, ad query building
 * and caching, report parameters, secure storage method calls, transport connection, crash report
 * delays, plugin locking and flag futures. Most tests go through run(), which builds with a kind
 * and runs synchronously on the test thread; anything a kind posts to the main looper needs
 * idle(). Transport tests open real loopback sockets, with server or proxy threads answering the
 * client.
 */
package app.task;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import adcallback.QueryCallback;
import adquery.*;
import adrequest.*;
import adwrapper.EventBridge;
import android.content.Context;
import android.os.*;
import android.util.Log;
import android.util.Pair;
import android.webkit.WebView;
import callbacks.CallbackRunnable;
import channel.*;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.*;
import flags.FlagStore;
import futures.ResultFuture;
import http2.ErrorCode;
import io.grpc.*;
import java.io.*;
import java.net.*;
import java.util.*;
import java.util.concurrent.CountDownLatch;
import java.security.KeyStore;
import javax.net.ssl.*;
import me.carda.awesome_notifications.DartBackgroundExecutor;
import me.carda.awesome_notifications.core.exceptions.AwesomeNotificationsException;
import me.carda.awesome_notifications.core.threads.NotificationThread;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;
import plugin.*;
import reporting.ReportQueue;
import rpc.*;
import rpcinternal.*;
import securestorage.SecureStorage;
import storageplugin.StoragePlugin;
import support.CrashReport;
import transport.*;
import work.TaskCompletion;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    final Context ctx = RuntimeEnvironment.getApplication();
    final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Every real socket in these tests binds or connects here, so no external network is touched.
     */
    static final InetAddress LO = InetAddress.getLoopbackAddress();
    /**
     * Shared empty map, used both as event params and as empty storage options.
     */
    static final Map<String, String> O = Map.of();

    /**
     * Generic four-argument form; the kind alone selects which branch interprets a, b and c.
     */
    static void run(Object a, Object b, Object c, int kind) { new TaskRunnable(a, b, c, kind).run(); }
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    /**
     * The loader receives the static application context synchronously, but the engine start is
     * posted to the main looper, so started flips only after idle().
     */
    @Test public void engineStartsWhenLoaderReady() {
        DartBackgroundExecutor.applicationContext = ctx;
        try {
            var ex = new DartBackgroundExecutor();
            new TaskRunnable(ex, main, 0L).run();
            assertSame(ctx, ServiceLocator.instance().loader.context);
            assertFalse(ex.backgroundFlutterEngine.started);
            idle();
            assertTrue(ex.backgroundFlutterEngine.started);
        } finally {
            // Reset the static context so later tests do not inherit it.
            DartBackgroundExecutor.applicationContext = null;
        }
    }

    /**
     * A successful result reaches the completion thread only through the main looper, as {result,
     * null}; errors arrive at once, with AwesomeNotificationsException passed through and any
     * other exception wrapped under code NOTIFICATION_THREAD_EXCEPTION with the original as cause.
     */
    @Test public void notificationThreadResultAndErrors() {
        var done = new NotificationThread(null);
        new TaskRunnable(done, new NotificationThread(() -> "r"), main).run();
        assertTrue(done.completions.isEmpty());
        idle();
        assertArrayEquals(new Object[] {"r", null}, done.completions.get(0));
        var ane = new AwesomeNotificationsException("c", "m", null);
        var re = new RuntimeException();
        new TaskRunnable(done, new NotificationThread(() -> { throw ane; }), main).run();
        new TaskRunnable(done, new NotificationThread(() -> { throw re; }), main).run();
        assertSame(ane, done.completions.get(1)[1]);
        var w = (AwesomeNotificationsException) done.completions.get(2)[1];
        assertEquals("NOTIFICATION_THREAD_EXCEPTION", w.code);
        assertSame(re, w.getCause());
        // Confirms the error paths left nothing queued on the main looper.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    /**
     * With no listener set the forward is a no-op that must not throw; once set, the listener gets
     * the name and map.
     */
    @Test public void adEventForward() {
        var b = new EventBridge();
        run(b, "e", null, 15);
        var l = new ue();
        b.listener = l;
        run(b, "e", O, 15);
        assertArrayEquals(new Object[] {"e", O}, l.calls.get(0));
    }

    /**
     * The context's exception handler rethrows as AssertionError, so any failure inside the task
     * fails the test; toString appends the scheduling note to the task's own text.
     */
    @Test public void serialisedRunnable() {
        var log = new ArrayList<>();
        Runnable task = () -> log.add("t");
        var r = new TaskRunnable(new ScheduledRunnable(task), task, new SynchronizationContext((t, e) -> { throw new AssertionError(e); }), 16);
        r.run();
        assertEquals(List.of("t"), log);
        assertEquals(task + "(scheduled in SynchronizationContext)", r.toString());
    }

    /**
     * Kind 17 hands attributes and headers to a stream listener, kind 18 hands status and headers
     * to a call listener, both in argument order.
     */
    @Test public void streamAndCallListeners() {
        var got = new ArrayList<>();
        var s = new StreamHandle();
        s.listener = (a, h) -> got.addAll(List.of(a, h));
        var c = new CallHandle();
        c.listener = (st, h) -> got.addAll(List.of(st, h));
        var a = new TransportAttrs();
        var h = new Metadata();
        run(a, h, s, 17);
        run(Status.INTERNAL, h, c, 18);
        assertEquals(List.of(a, h, Status.INTERNAL, h), got);
    }

    /**
     * While the channel is still in the given state (IDLE here) the callback is parked as a state
     * listener; moving to READY releases it to the executor and removes the listener, and a later
     * run whose state no longer matches executes immediately.
     */
    @Test public void connectivityCallbackQueuedOrImmediate() {
        var ch = new ChannelImpl();
        var ran = new ArrayList<>();
        ch.executor = ran::add;
        CallbackRunnable cb = () -> {};
        run(cb, ConnectivityState.IDLE, ch, 19);
        assertTrue(ran.isEmpty());
        ch.stateTracker.setState(ConnectivityState.READY);
        run(cb, ConnectivityState.IDLE, ch, 19);
        assertEquals(List.of(cb, cb), ran);
        assertTrue(ch.stateTracker.listeners.isEmpty());
    }

    /**
     * Updates from a helper that is not the channel's current helper are ignored, leaving the
     * picker null.
     */
    @Test public void pickerUpdate() {
        var ch = new ChannelImpl();
        var h = ch.helper = new BalancerHelper(ch);
        ch.delayedTransport.pending.add(new StreamHandle());
        Picker p = s -> true;
        run(p, ConnectivityState.READY, new BalancerHelper(ch), 20);
        assertNull(ch.picker);
        // The current helper installs the picker and drains pending streams, but SHUTDOWN is not
        // applied, so the state stays IDLE.
        run(p, ConnectivityState.SHUTDOWN, h, 20);
        assertSame(p, ch.picker);
        assertTrue(ch.delayedTransport.pending.isEmpty());
        assertEquals(ConnectivityState.IDLE, ch.stateTracker.state);
        // READY is applied and logged at level 2 together with the picker.
        run(p, ConnectivityState.READY, h, 20);
        assertEquals(ConnectivityState.READY, ch.stateTracker.state);
        assertEquals(List.of("2 Entering READY state with picker: " + p), ch.channelLogger.messages);
    }

    /**
     * The query is built from the context with the bundle registered as AdMob extras, and
     * accept_3p_cookie is set false in that same bundle.
     */
    @Test public void adQueryWithCookieFlag() {
        var b = new Bundle();
        var cb = new QueryCallback();
        run(new QueryRequest(ctx, new WebView(ctx)), b, cb, 21);
        assertSame(ctx, ((zb) cb.query).a);
        assertSame(b, ((zb) cb.query).b.extras.get(AdMobAdapter.class));
        assertFalse(b.getBoolean("accept_3p_cookie", true));
    }

    /**
     * A cached query expiring a minute ahead is delivered with the pair and true; one expiring now
     * is not delivered, and the pair waits in the pending list under key false.
     */
    @Test public void cachedQueryOrPending() {
        var c = new QueryCache();
        var q = new CachedQuery("q", System.currentTimeMillis() + 60000);
        c.cached.put(false, q);
        var p = Pair.create("a", "b");
        run(c, "x", p, 22);
        assertArrayEquals(new Object[] {q, p, true}, c.delivered.get(0));
        c.cached.put(false, new CachedQuery("old", System.currentTimeMillis()));
        run(c, new WebView(ctx), p, 22);
        assertEquals(1, c.delivered.size());
        assertEquals(List.of(p), c.pending.get(false));
    }

    /**
     * Pairs with an empty key or null value are skipped, and the report map is a copy, so base
     * stays {"a":"1"}; an empty name with no pairs reports just the base entries.
     */
    @Test public void reportParams() {
        var base = new HashMap<>(Map.of("a", "1"));
        var ul = new Ul(base);
        run(ul, "click", new Pair[] {Pair.create("k", "v"), Pair.create("", "x"), Pair.create("n", null),
                Pair.create("action", "over")}, 23);
        run(ul, "", new Pair[0], 23);
        assertEquals(List.of(Map.of("a", "1", "k", "v", "action", "over"), base), ul.reported);
        assertEquals(Map.of("a", "1"), base);
    }

    /**
     * Options go under "options", the remaining varargs become key/value args, and the first call
     * recorded on the result is returned, e.g. {"success", null}.
     */
    static Object[] call(StoragePlugin p, String method, Map<String, ?> opts, String... kv) {
        Map<String, Object> args = new HashMap<>(Map.of("options", opts));
        for (int i = 0; i < kv.length; i += 2) args.put(kv[i], kv[i + 1]);
        var r = new MethodResult();
        run(new MethodCall(method, args), r, p, 24);
        return r.calls.get(0);
    }

    /**
     * The two algorithm entries SecureStorage keeps in its preferences; an encrypted deleteAll
     * leaves them in place.
     */
    static final Map<String, String> CIPHERS = Map.of("FlutterSecureSAlgorithmKey", "AES_256", "FlutterSecureSAlgorithmStorage", "AES_GCM");

    /**
     * Encrypted storage never keeps "v" in the clear under secure_k; a write without a value
     * errors with "null" and unknown methods reply notImplemented.
     */
    @Test public void secureStorageMethods() {
        var s = new SecureStorage(ctx, false);
        var p = new StoragePlugin(s);
        assertArrayEquals(new Object[] {"success", null}, call(p, "write", O, "key", "k", "value", "v"));
        assertNotEquals("v", s.preferences.getString("secure_k", "v"));
        assertEquals("v", call(p, "read", O, "key", "k")[1]);
        assertEquals(Map.of("k", "v"), call(p, "readAll", O)[1]);
        assertEquals(true, call(p, "containsKey", O, "key", "k")[1]);
        assertArrayEquals(new Object[] {"error", "null", null, null}, call(p, "write", O, "key", "n"));
        assertArrayEquals(new Object[] {"notImplemented"}, call(p, "x", O));
        call(p, "deleteAll", O);
        assertEquals(CIPHERS, s.preferences.getAll());
        var plain = new StoragePlugin(new SecureStorage(ctx, true));
        call(plain, "write", O, "key", "k", "value", "v");
        // Reading through the first instance shows both instances share one preferences file, and
        // plain mode stores the value in the clear.
        assertEquals("v", s.preferences.getString("secure_k", null));
        assertEquals("v", call(plain, "read", O, "key", "k")[1]);
        call(plain, "delete", O, "key", "k");
        assertEquals(CIPHERS, s.preferences.getAll());
        // Unlike the encrypted form, a plain deleteAll also removes the algorithm entries.
        call(plain, "deleteAll", O);
        assertTrue(s.preferences.getAll().isEmpty());
    }

    /**
     * An undecryptable value errors when resetOnError is the boolean true; only the string "true"
     * triggers the reset, which leaves just the algorithm entries.
     */
    @Test public void secureStorageResetOnError() {
        var s = new SecureStorage(ctx, false);
        var p = new StoragePlugin(s);
        s.preferences.edit().putString("secure_bad", "!!").commit();
        assertEquals(List.of("error", "Exception encountered", "read"),
                List.of(call(p, "read", Map.of("resetOnError", true), "key", "bad")).subList(0, 3));
        assertArrayEquals(new Object[] {"success", "Data has been reset"}, call(p, "read", Map.of("resetOnError", "true"), "key", "bad"));
        assertEquals(CIPHERS, s.preferences.getAll());
        // A FileNotFoundException from readAll is reported with its message as the fourth reply
        // element.
        var missing = new StoragePlugin(new SecureStorage(ctx, true) { public Map<String, String> readAll() throws Exception { throw new FileNotFoundException("prefs"); } });
        assertArrayEquals(new Object[] {"error", "Exception encountered", "readAll", "prefs"}, call(missing, "readAll", O));
    }

    /**
     * The latch already has count 0, so the connect task never waits on it; the returned sink is
     * wired to the new socket.
     */
    static AsyncSink connect(ClientTransport t) {
        var sink = new AsyncSink();
        run(new CountDownLatch(0), sink, t, 25);
        return sink;
    }

    /**
     * Bytes from the peer arrive through the frame reader and bytes written to the sink reach the
     * peer; the transport also sets TCP_NODELAY and records the remote address with security level
     * NONE.
     */
    @Test public void transportConnect() throws Exception {
        try (var srv = new ServerSocket(0, 1, LO)) {
            var t = new ClientTransport();
            t.address = (InetSocketAddress) srv.getLocalSocketAddress();
            var sink = connect(t);
            try (var peer = srv.accept()) {
                peer.getOutputStream().write(7);
                assertEquals(7, t.frameHandler.reader.source.readByte());
                sink.sink.write(new okio.Buffer().writeByte(8), 1);
                assertEquals(8, peer.getInputStream().read());
            }
            assertTrue(sink.socket.getTcpNoDelay());
            assertEquals(t.address, t.attributes.get(Grpc.TRANSPORT_ATTR_REMOTE_ADDR));
            assertEquals(SecurityLevel.NONE, t.attributes.get(io.grpc.internal.GrpcAttributes.ATTR_SECURITY_LEVEL));
        }
    }

    /**
     * The same PKCS12 store supplies both key and trust material, and the server thread serves two
     * connections, one for each authority tried below.
     */
    @Test public void transportTls() throws Exception {
        var ks = KeyStore.getInstance("PKCS12");
        ks.load(getClass().getResourceAsStream("/tls.p12"), "secret".toCharArray());
        var km = KeyManagerFactory.getInstance("PKIX");
        km.init(ks, "secret".toCharArray());
        var tm = TrustManagerFactory.getInstance("PKIX");
        tm.init(ks);
        var tls = SSLContext.getInstance("TLS");
        tls.init(km.getKeyManagers(), tm.getTrustManagers(), null);
        try (var srv = tls.getServerSocketFactory().createServerSocket(0, 2, LO)) {
            new Thread(() -> {
                // Each connection writes one byte and waits for one, which keeps the socket open
                // through the client's handshake; I/O errors from the rejected connection are
                // ignored.
                for (int i = 0; i < 2; i++) try (var p = srv.accept()) {
                    p.getOutputStream().write(7);
                    p.getInputStream().read();
                } catch (IOException ignored) {
                }
            }).start();
            for (String host : new String[] {"localhost", "other.test"}) {
                var t = new ClientTransport();
                t.address = (InetSocketAddress) srv.getLocalSocketAddress();
                t.sslSocketFactory = tls.getSocketFactory();
                t.authority = host + ":" + srv.getLocalPort();
                var sink = connect(t);
                if (host.equals("localhost")) {
                    assertEquals(7, t.frameHandler.reader.source.readByte());
                    sink.sink.write(new okio.Buffer().writeByte(8), 1);
                    assertEquals(SecurityLevel.PRIVACY_AND_INTEGRITY, t.attributes.get(io.grpc.internal.GrpcAttributes.ATTR_SECURITY_LEVEL));
                    assertSame(((SSLSocket) sink.socket).getSession(), t.attributes.get(Grpc.TRANSPORT_ATTR_SSL_SESSION));
                } else {
                    // A handshake whose authority host fails verification leaves
                    // SSLPeerUnverifiedException as the transport's failure.
                    assertTrue(t.failure instanceof SSLPeerUnverifiedException);
                }
            }
        }
    }

    @Test public void transportProxyAndFailures() throws Exception {
        var req = new ArrayList<String>();
        // The proxy thread collects CONNECT header lines up to the blank line, answers 200, and
        // relays only target-to-client bytes.
        try (var target = new ServerSocket(0, 1, LO); var proxy = new ServerSocket(0, 1, LO)) {
            var pt = new Thread(() -> {
                try (var c = proxy.accept(); var up = new Socket(LO, target.getLocalPort())) {
                    var in = new BufferedReader(new InputStreamReader(c.getInputStream()));
                    for (String l; !(l = in.readLine()).isEmpty(); ) req.add(l);
                    c.getOutputStream().write("HTTP/1.1 200 OK\r\nVia: t\r\n\r\n".getBytes());
                    up.getInputStream().transferTo(c.getOutputStream());
                } catch (IOException ignored) {
                }
            });
            pt.start();
            var t = new ClientTransport();
            t.proxiedAddress = HttpConnectProxiedSocketAddress.newBuilder().setProxyAddress(proxy.getLocalSocketAddress())
                    .setTargetAddress(InetSocketAddress.createUnresolved("127.0.0.1", target.getLocalPort())).setUsername("u").build();
            connect(t);
            try (var s = target.accept()) {
                s.getOutputStream().write(7);
            }
            assertEquals(7, t.frameHandler.reader.source.readByte());
            pt.join(5000);
            // The request line carries the unresolved target host and port, and a Basic
            // Proxy-Authorization header is sent for the username.
            assertEquals("CONNECT 127.0.0.1:" + target.getLocalPort() + " HTTP/1.1", req.get(0));
            assertTrue(req.contains("Proxy-Authorization: Basic dTo="));
        }
        // A proxy address of an unsupported SocketAddress subclass closes with INTERNAL_ERROR and
        // INTERNAL status naming the class, and the frame reader's source is left empty.
        var t = new ClientTransport();
        t.proxiedAddress = HttpConnectProxiedSocketAddress.newBuilder().setProxyAddress(new SocketAddress() {})
                .setTargetAddress(InetSocketAddress.createUnresolved("x", 1)).build();
        connect(t);
        assertEquals(ErrorCode.INTERNAL_ERROR, t.closeCode);
        assertEquals(Status.Code.INTERNAL, t.closeStatus.getCode());
        assertTrue(t.closeStatus.getDescription().startsWith("Unsupported SocketAddress implementation class "));
        assertTrue(t.frameHandler.reader.source.exhausted());
        // Reuses the port of a server socket that is already closed, so connecting is refused with
        // ConnectException.
        int port;
        try (var gone = new ServerSocket(0, 1, LO)) {
            port = gone.getLocalPort();
        }
        t = new ClientTransport();
        t.address = new InetSocketAddress(LO, port);
        connect(t);
        assertTrue(t.failure instanceof ConnectException);
    }

    /**
     * The query carries the config's data as its second part, and a null config leaves that part
     * null.
     */
    @Test public void adQueryFromConfig() {
        var cb = new QueryCallback();
        var rc = new RequestConfig(new RequestConfigBuilder(1));
        run(ctx, rc, cb, 26);
        assertSame(rc.data, ((zb) cb.query).b);
        run(ctx, null, cb, 26);
        assertSame(ctx, ((zb) cb.query).a);
        assertNull(((zb) cb.query).b);
    }

    /**
     * Newest message under the Crashlytics tag, used to check the logged delay.
     */
    static String lastLog() {
        var l = ShadowLog.getLogsForTag("FirebaseCrashlytics");
        return l.get(l.size() - 1).msg;
    }

    /**
     * With 2 failures and 5 dropped reports the task logs a 0.01 s delay, waits at least 8 ms and
     * resets the dropped count to 0.
     */
    @Test public void crashReportDelay() {
        ShadowLog.setLoggable("FirebaseCrashlytics", Log.DEBUG);
        var q = new ReportQueue(60000, 2, r -> { throw new IllegalStateException(); });
        q.failures = 2;
        q.tracker.droppedCount.set(5);
        var c = new TaskCompletion();
        long t0 = System.nanoTime();
        run(new CrashReport("r1"), c, q, 27);
        assertTrue(System.nanoTime() - t0 >= 8_000_000);
        assertEquals(0, q.tracker.droppedCount.get());
        assertEquals("Delay for: 0.01 s for report: r1", lastLog());
        // Interrupting first makes the wait end at once, even though this configuration logs a
        // 3600 s delay.
        Thread.currentThread().interrupt();
        run(new CrashReport("r2"), c, new ReportQueue(0.001, 2, r -> {}), 27);
        assertFalse(Thread.interrupted());
        assertEquals("Delay for: 3600.00 s for report: r2", lastLog());
    }

    /**
     * The request runs while holding PluginController.LOCK; a success is recorded and answered,
     * while a throwing request propagates its exception unchanged and gets neither.
     */
    @Test public void pluginRequestUnderLock() {
        var pc = new PluginController();
        var r = new MethodResult();
        var ok = new PluginRequest("a", () -> assertTrue(Thread.holdsLock(PluginController.LOCK)));
        run(ok, r, pc, 28);
        RuntimeException boom = new IllegalStateException();
        assertSame(boom, assertThrows(RuntimeException.class, () -> run(new PluginRequest("b", () -> { throw boom; }), r, pc, 28)));
        assertEquals(List.of(ok), pc.handled);
        assertEquals(1, r.calls.size());
        assertArrayEquals(new Object[] {"success", null}, r.calls.get(0));
    }

    /**
     * A completed future's value is stored; a failed future or an interrupted wait stores the
     * default true.
     */
    @Test public void flagFromFutureDefaultsToTrue() {
        var s = new FlagStore();
        var f = new ResultFuture<Boolean>();
        f.complete(false);
        run(s, "a", f, 29);
        var failed = new ResultFuture<Boolean>();
        failed.completeExceptionally(new Exception());
        run(s, "b", failed, 29);
        // An incomplete future would block, so the interrupt ends the wait.
        Thread.currentThread().interrupt();
        run(s, "c", new ResultFuture<>(), 29);
        // Clears the interrupt flag so it cannot leak into later code on this thread.
        Thread.interrupted();
        assertEquals(Map.of("a", false, "b", true, "c", true), s.flags);
    }
}
