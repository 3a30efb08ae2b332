/*
 * Records what the analytics service is handed, keeping events, conditional and user properties,
 * and upload requests in memory on behalf of a host. Construction wires a Worker handler on the
 * given looper and an AnalyticsDatabase that reads this service's host, so the host has to be
 * assigned first. Properties are keyed by app id, a slash and the property name, so equal names in
 * different apps stay apart, and a second put for the same key replaces the first. Events and
 * upload requests are appended in call order, and duplicates are kept.
 */
package analytics;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import time.Clock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AnalyticsService {
    public AnalyticsHost host;
    public ConfigStore config = new ConfigStore();
    public EventUtils eventUtils = new EventUtils();
    public AnalyticsDatabase database;
    public final HashMap<String, Backoff> backoffs = new HashMap<>();
    public final Worker worker;
    // What the service was given: (app id or name, event), properties by "appId/name", app ids to upload.
    public final List<Pair<String, Event>> events = new ArrayList<>();
    public final HashMap<String, ConditionalProperty> conditionalProperties = new HashMap<>();
    public final HashMap<String, UserProperty> userProperties = new HashMap<>();
    public final List<String> scheduledUploads = new ArrayList<>();

    public AnalyticsService(AnalyticsHost host, Context context, Looper workerLooper) {
        this.host = host;
        this.worker = new Worker(workerLooper);
        // This must follow the host assignment, because the AnalyticsDatabase constructor copies
        // service.host.
        this.database = new AnalyticsDatabase(this, context);
    }

    public static void checkInitialized(Object component) {
        if (component == null) throw new IllegalStateException("Component not initialized");
    }

    public void checkReady() {
        if (host == null) throw new IllegalStateException("Service not attached to a host");
    }

    public void checkConfigured() {
        if (config == null) throw new IllegalStateException("Service not configured");
    }

    public AnalyticsLog log() {
        // Throws IllegalStateException when the host has no log; a null host would instead fail
        // with a NullPointerException.
        AnalyticsHost.ensureLog(host.log);
        return host.log;
    }

    public Clock clock() {
        return host.clock;
    }

    public Worker worker() {
        return worker;
    }

    public void processEvent(Event event, AppMetadata metadata) {
        events.add(Pair.create(metadata.appId, event));
    }

    public void processEventForApp(Event event, String appName) {
        // Unlike processEvent, the key here is whatever name the caller passes, not an AppMetadata
        // app id.
        events.add(Pair.create(appName, event));
    }

    public void putConditionalProperty(ConditionalProperty property, AppMetadata metadata) {
        conditionalProperties.put(metadata.appId + "/" + property.property.name, property);
    }

    public void removeConditionalProperty(ConditionalProperty property, AppMetadata metadata) {
        // The key is built from the given property's own name, so any property object with the
        // same name removes the entry, e.g. app1/level.
        conditionalProperties.remove(metadata.appId + "/" + property.property.name);
    }

    public void setUserProperty(UserProperty property, AppMetadata metadata) {
        userProperties.put(metadata.appId + "/" + property.name, property);
    }

    public void removeUserProperty(String name, AppMetadata metadata) {
        userProperties.remove(metadata.appId + "/" + name);
    }

    public void scheduleUpload(String appId) {
        scheduledUploads.add(appId);
    }

    public static class Worker extends Handler {
        public Worker(Looper looper) {
            super(looper);
        }

        public void verifyWorkerThread() {
            // A thread without a looper has a null myLooper, so it fails this check too.
            if (Looper.myLooper() != getLooper()) throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
