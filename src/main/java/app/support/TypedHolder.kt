/*
 * Holds one untyped value selected by a numeric kind, and implements many unrelated callback and
 * data interfaces over it, with each method casting value to the type it needs. Notification
 * getters read a Bundle (kind 11) and resolve "gcm.n." keys, localized resources and JSON arrays
 * through getStringValue and getJsonArray. The shared instance keeps a lazily opened
 * SharedPreferences for stored messages and ids. Timed-cue methods keep an ArrayList sorted by
 * start time through insertSample and search it with findIndexForTime. Other kinds hold a consent
 * EnumMap, a log component, an analytics service, a StateHolder updated by compare-and-set, or
 * continuation and request handles.
 */
package app.support

import adhost.AdHolder
import analytics.BaseComponent
import analytics.ConsentSource
import analytics.ConsentType
import analytics.EventLogger
import analytics.LevelWriter
import analytics.LogComponent
import analytics.LogEventTask
import analytics.AnalyticsHost
import analytics.AnalyticsService

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.JsonWriter
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.fragment.app.P_2
import androidx.fragment.app.U_2
import androidx.fragment.app.r_2
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import checks.Checks

import collectors.CheckedCollector
import collectors.Sentinels

import com.google.android.gms.internal.ads.Kc
import com.google.android.gms.internal.ads.Ne
import com.google.android.gms.internal.ads.dv
import com.google.android.gms.internal.ads.g3_2
import com.google.android.gms.internal.ads.h3_2
import com.google.android.gms.internal.ads.nd
import com.google.android.gms.internal.ads.ue
import com.google.android.gms.internal.measurement.j2_2
import com.google.common.collect.ImmutableList
import com.google.common.collect.Iterables

import engines.EngineLookup
import engines.EngineSource

import errors.UnmatchedBranchError

import gates.LoadGate

import java.io.IOException
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.ConcurrentModificationException
import java.util.EnumMap
import java.util.HashMap
import java.util.MissingFormatArgumentException
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

import javax.crypto.NoSuchPaddingException

import jsonlog.Hashing
import jsonlog.JsonWritable

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import loading.LoadCallback
import loading.LoadTask
import loading.TaskLoader

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import plugin.AppContextHolder

import reporting.TimingReporter

import requests.PendingRequest

import results.ActivityOutcome
import results.OutcomeCallback

import retry.RetryAction

import runnables.ActionRunnable

import state.CacheState
import state.DataState
import state.FinalState
import state.MappingCollector
import state.ReadFailure
import state.Uninitialized

import streams.StateHolder

import subtitles.TimedCues

import tasks.CompletionListener
import tasks.TaskResult

import telemetry.ReportingClient

import textviews.TextViewHelper

import timeline.SampleTimeline

/**
 * Only collect and toString look at kind. Every other method takes its behavior from which method
 * is called and casts value to match, so pairing a method with the wrong holder fails with
 * ClassCastException.
 */
open class TypedHolder(val kind: Int, var value: Any?) : SampleTimeline, EventLogger, EngineSource, LoadCallback,
    Flow<Any?>, CompletionListener, dv, Observer<Any?>, OutcomeCallback, Ne, TimingReporter, g3_2, JsonWritable {
    /**
     * Builds the starting value from kind: 3 gives an empty ConsentType EnumMap, 2 an ArrayList, 6
     * a CopyOnWriteArrayList, 13 SizedStore(16), 15 an AtomicInteger at 0, 16 a StateHolder
     * holding Uninitialized.instance, and 12 null. Any other kind gets an empty mutable map.
     */
    constructor(kind: Int) : this(
        kind,
        when (kind) {
            3 -> EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
            2 -> arrayListOf<Any?>()
            6 -> CopyOnWriteArrayList<Any?>()
            13 -> SizedStore(16)
            15 -> AtomicInteger(0)
            16 -> StateHolder(Uninitialized.instance)
            12 -> null
            else -> mutableMapOf<Any?, Any?>()
        }
    )

    constructor(component: LogComponent) : this(4, Objects.requireNonNull(component))

    constructor(service: AnalyticsService) : this(5, Objects.requireNonNull(service))

    /**
     * The bundle is copied, so later edits by the caller don't change what the getters read. A
     * null argument throws NullPointerException with the message "data".
     */
    constructor(data: Bundle?) : this(11, if (data != null) Bundle(data) else throw NullPointerException("data"))

    constructor(view: TextView) : this(28, TextViewHelper(view.also { j2_2.g(it, "textView cannot be null") }))

    /**
     * The consent entries are copied into a fresh EnumMap, so the caller's map and this holder
     * stay separate.
     */
    constructor(map: EnumMap<ConsentType, ConsentSource>) : this(
        3,
        EnumMap<ConsentType, ConsentSource>(ConsentType::class.java).apply { putAll(map) }
    )

    companion object {
        // The shared instance starts with kind 12 and a null value, which getPrefs fills in on
        // first use.
        @JvmField
        var instance: TypedHolder? = null

        // Creates the instance on the first call and returns that same object on later calls.
        @JvmStatic
        fun getInstance(): TypedHolder {
            if (instance == null) {
                instance = TypedHolder(12, null)
            }
            return instance as TypedHolder
        }

        @JvmStatic
        fun isFcmNotification(data: Bundle): Boolean {
            return "1" == data.getString("gcm.n.e") ||
                    "1" == data.getString("gcm.n.e".replace("gcm.n.", "gcm.notification."))
        }

        @JvmStatic
        fun stripGcmPrefix(str: String): String {
            return if (str.startsWith("gcm.n.")) {
                str.substring(6)
            } else str
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun toList(array: JSONArray): ArrayList<Any> {
            val list = ArrayList<Any>()
            for (i in 0 until array.length()) {
                var value: Any = array[i]
                if (value is JSONArray) {
                    value = toList(value)
                } else if (value is JSONObject) {
                    value = toMap(value)
                }
                list.add(value)
            }
            return list
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun toMap(json: JSONObject): HashMap<String, Any?> {
            val map = HashMap<String, Any?>()
            for (key in json.keys()) {
                var value = json[key]
                if (value is JSONArray) {
                    value = toList(value)
                } else if (value is JSONObject) {
                    value = toMap(value)
                }
                map[key] = value
            }
            return map
        }
    }

    /**
     * Expects a JSON array of exactly three entries: a color string for Color.parseColor, then two
     * numbers read with optInt, which yields 0 for a non-numeric entry. Example: ["#00FF00", 500,
     * 1000] gives the parsed green, 500 and 1000.
     */
    fun getLightSettings(): IntArray? {
        val lightSettings = getJsonArray("gcm.n.light_settings") ?: return null
        val lightSettingsArr = IntArray(3)
        try {
            // A wrong length is raised as JSONException so that it shares the warning path with
            // other malformed input.
            if (lightSettings.length() != 3) {
                throw JSONException("lightSettings don't have all three fields")
            }
            // parseColor throws IllegalArgumentException for an unknown color string, which is
            // caught below. A result equal to Color.BLACK is rejected as well.
            val color = Color.parseColor(lightSettings.optString(0))
            if (color == Color.BLACK) {
                throw IllegalArgumentException("Transparent color is invalid")
            }
            lightSettingsArr[0] = color
            lightSettingsArr[1] = lightSettings.optInt(1)
            lightSettingsArr[2] = lightSettings.optInt(2)
            return lightSettingsArr
        } catch (ex: JSONException) {
            Log.w(
                "NotificationParams",
                "LightSettings is invalid: $lightSettings. Skipping setting LightSettings"
            )
        } catch (ex: IllegalArgumentException) {
            Log.w(
                "NotificationParams",
                "LightSettings is invalid: " + lightSettings + ". " + ex.message + ". Skipping setting LightSettings"
            )
        }
        // Every failure ends here with null, so callers treat invalid settings the same as absent
        // ones.
        return null
    }

    /**
     * Each element of key+"_loc_args" is turned into a string with optString. A missing or
     * malformed array gives null, not an empty array.
     */
    fun getLocArgs(locKeySuffix: String): Array<out Any?>? {
        val wireArgs = getJsonArray(locKeySuffix + "_loc_args") ?: return null
        val len = wireArgs.length()
        val args = arrayOfNulls<String>(len)
        for (i in 0 until len) {
            args[i] = wireArgs.optString(i)
        }
        return args
    }

    fun getLocKey(locKeySuffix: String): String? {
        return getStringValue(locKeySuffix + "_loc_key")
    }

    /**
     * Reads "gcm.n.event_time" as a decimal long. A missing or empty value gives null, and text
     * such as "12a" logs a warning and also gives null.
     */
    fun getEventTime(): Long? {
        val eventTimeString = getStringValue("gcm.n.event_time")
        if (TextUtils.isEmpty(eventTimeString)) {
            return null
        }
        try {
            return eventTimeString!!.toLong()
        } catch (ex: NumberFormatException) {
            Log.w(
                "NotificationParams", "Couldn't parse value of " +
                        "${stripGcmPrefix("gcm.n.event_time")}($eventTimeString) into a long"
            )
        }
        return null
    }

    /**
     * A literal value under key wins. Otherwise key+"_loc_key" names a string resource in
     * packageName, formatted with the strings from key+"_loc_args" when that array exists.
     * Example: with "gcm.n.body" absent, "gcm.n.body_loc_key" = "greeting" and args ["3"], the
     * result is resource "greeting" formatted with "3".
     */
    fun getLocalizedString(
        resources: Resources, packageName: String, key: String
    ): String? {
        var messageString = getStringValue(key)
        if (TextUtils.isEmpty(messageString)) {
            val locKey: String? = getLocKey(key)
            if (TextUtils.isEmpty(locKey)) {
                return null
            }
            // getIdentifier returns 0 when no resource matches. That case yields null so the
            // default text is used.
            val resourceId = resources.getIdentifier(locKey, "string", packageName)
            if (resourceId == 0) {
                Log.w(
                    "NotificationParams",
                    "${stripGcmPrefix("${key}_loc_key")} " +
                            "resource not found: $key Default value will be used."
                )
                return null
            }
            val localeArgs = getLocArgs(key)
            messageString = if (localeArgs == null) {
                resources.getString(resourceId)
            } else {
                try {
                    // A format string that needs more arguments than were supplied throws
                    // MissingFormatArgumentException. That yields null instead of a partly
                    // formatted text.
                    resources.getString(resourceId, *localeArgs)
                } catch (e: MissingFormatArgumentException) {
                    Log.w(
                        "NotificationParams", "Missing format argument for " +
                                stripGcmPrefix(key) + ": ${localeArgs.contentToString()}" +
                                " Default value will be used.", e
                    )
                    return null
                }
            }
        }
        return messageString
    }

    /**
     * Opens the private preferences file on first use and caches it in value. This depends on
     * value being null or a SharedPreferences, as it is for the shared instance.
     */
    fun getPrefs(): SharedPreferences {
        if (value == null) {
            value = AppContextHolder.context.getSharedPreferences(
                "io.flutter.plugins.firebase.messaging", Context.MODE_PRIVATE
            )
        }
        return value as SharedPreferences
    }

    /**
     * value must be a Bundle. A "gcm.n." key missing from the bundle falls back to its
     * "gcm.notification." spelling when that exists: with only "gcm.notification.title" stored,
     * "gcm.n.title" returns that entry.
     */
    fun getStringValue(key: String): String? {
        var key = key
        val data = value as Bundle
        if (!data.containsKey(key) && key.startsWith("gcm.n.")) {
            val nonPrefixedKey: String =
                if (!key.startsWith("gcm.n.")) key else key.replace("gcm.n.", "gcm.notification.")
            if (data.containsKey(nonPrefixedKey)) {
                key = nonPrefixedKey
            }
        }
        // Returns null when neither spelling is present.
        return data.getString(key)
    }

    /**
     * Needs at least two entries. Each entry is read with optLong, so a non-numeric one becomes 0
     * instead of failing. [0, 250, 250, 250] returns those four longs, while [500] is rejected and
     * gives null.
     */
    fun getVibrateTimings(): LongArray? {
        val wireVibrateTimings = getJsonArray("gcm.n.vibrate_timings") ?: return null
        try {
            if (1 >= wireVibrateTimings.length()) {
                throw JSONException("vibrateTimings have invalid length")
            }
            val len = wireVibrateTimings.length()
            val vibrateTimings = LongArray(len)
            for (i in 0 until len) {
                vibrateTimings[i] = wireVibrateTimings.optLong(i)
            }
            return vibrateTimings
        } catch (ex: JSONException) {
            Log.w(
                "NotificationParams",
                "User defined vibrateTimings is invalid: " + wireVibrateTimings +
                        ". Skipping setting vibrateTimings."
            )
        } catch (ex: NumberFormatException) {
            Log.w(
                "NotificationParams",
                "User defined vibrateTimings is invalid: " + wireVibrateTimings +
                        ". Skipping setting vibrateTimings."
            )
        }
        return null
    }

    /**
     * Keeps only keys that start with "google.c.a.", plus "from". Removal happens on the copy
     * while the loop walks the original's key set, so the loop never changes the set it iterates.
     */
    fun copyFilteredBundle(): Bundle {
        val data = value as Bundle
        val dataCopy = Bundle(data)
        for (key in data.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                dataCopy.remove(key)
            }
        }
        return dataCopy
    }

    /**
     * Ids are kept in "notification_ids" as a comma-terminated list: removing "b" from "a,b,c,"
     * leaves "a,c,". The entry stored under the id is removed first. Both edits use apply(), which
     * writes to disk asynchronously.
     */
    fun removeNotificationId(notificationId: String) {
        getPrefs().edit().remove(notificationId).apply()
        val existingIds = getPrefs().getString("notification_ids", "")
        if (!existingIds!!.isEmpty()) {
            val newExistingIds =
                existingIds.replace("$notificationId,", "")
            getPrefs().edit()
                .putString("notification_ids", newExistingIds)
                .apply()
        }
    }

    /**
     * value is a nullable View, and null returns at once. A view in edit mode or a text-editor
     * view requests focus and is used itself. Otherwise the window's current focus is used, with
     * the content root as a last resort.
     */
    fun restoreFocus() {
        val view: View = value as View? ?: return
        var focused = if (view.isInEditMode || view.onCheckIsTextEditor()) {
            view.requestFocus()
            view
        } else {
            view.rootView.findFocus()
        }
        if (focused == null) {
            focused = view.rootView.findViewById<View>(android.R.id.content)
        }
        // The runnable is posted only when the chosen view's window has focus. Otherwise nothing
        // is scheduled.
        if (focused != null && focused.hasWindowFocus()) {
            focused.post(ActionRunnable(15, focused))
        }
    }

    /**
     * Updates the StateHolder's slot by compare-and-set. The loop retries whenever another thread
     * changed the slot between the read and the write.
     */
    fun tryUpdate(newState: CacheState) {
        var holder: StateHolder
        var current: Any?
        var next: Any?
        do {
            holder = value as StateHolder
            // The holder stores a marker object in place of null.
            next = Sentinels.NULL
            current = StateHolder.STATE_UPDATER.get(holder)
            // The stored marker becomes null for the checks below, and is turned back further down
            // so that compareAndSet compares against the exact object in the slot.
            if (current === next) {
                current = null
            }
            var cached = current as CacheState?
            if (cached !is ReadFailure && cached != Uninitialized.instance) {
                if (cached !is DataState) {
                    if (cached !is FinalState) {
                        throw UnmatchedBranchError(0)
                    }
                } else if (newState.version > cached.version) {
                    cached = newState
                }
            } else {
                cached = newState
            }
            if (current == null) {
                current = next
            }
            // When nothing changes, next equals current, so compareAndSet still succeeds and
            // writes the same value back.
            if (cached != null) {
                next = cached
            }
        } while (!holder.compareAndSet(current, next))
    }

    /**
     * Picks one of the host log's writers from level and the two flags, then forwards the message
     * with up to three arguments. ensureLog runs on each branch before the writer is read.
     */
    fun log(level: Int, message: String, args: List<*>, monitored: Boolean, standard: Boolean) {
        // Levels are 1-based: debug, error, info, verbose, warn.
        val levelIndex = level - 1
        val component: BaseComponent = value as LogComponent
        val writer: LevelWriter = when (levelIndex) {
            0 -> {
                val log = (component.owner as AnalyticsHost).log
                AnalyticsHost.ensureLog(log)
                log.debug
            }
            1 -> {
                val host = component.owner as AnalyticsHost
                // For error and warn, monitored takes priority. Otherwise standard chooses the
                // plain writer, and its absence chooses the not-monitored writer.
                if (monitored) {
                    val log = host.log
                    AnalyticsHost.ensureLog(log)
                    log.errorMonitored
                } else if (!standard) {
                    val log = host.log
                    AnalyticsHost.ensureLog(log)
                    log.errorNotMonitored
                } else {
                    val log = host.log
                    AnalyticsHost.ensureLog(log)
                    log.error
                }
            }
            3 -> {
                val log = (component.owner as AnalyticsHost).log
                AnalyticsHost.ensureLog(log)
                log.verbose
            }
            4 -> {
                val host = component.owner as AnalyticsHost
                if (monitored) {
                    val log = host.log
                    AnalyticsHost.ensureLog(log)
                    log.warnMonitored
                } else if (!standard) {
                    val log = host.log
                    AnalyticsHost.ensureLog(log)
                    log.warnNotMonitored
                } else {
                    val log = host.log
                    AnalyticsHost.ensureLog(log)
                    log.warn
                }
            }
            else -> {
                val log = (component.owner as AnalyticsHost).log
                AnalyticsHost.ensureLog(log)
                log.info
            }
        }
        // One, two or three arguments use the matching call. Zero arguments, or more than three,
        // log only the message and drop the arguments.
        when (args.size) {
            1 -> writer.logWithArg(args[0], message)
            2 -> writer.logWithArgs(args[0], args[1], message)
            3 -> writer.logFormat(message, args[0], args[1], args[2])
            else -> writer.log(message)
        }
    }

    /**
     * Maps the code to a source: -30 gives TCF, -10 MANIFEST, 30 INITIALIZATION, -20 and 0 API,
     * and any other code UNSET. value must be the mutable consent map of kind 3.
     */
    fun setConsentFromCode(type: ConsentType, errorCode: Int) {
        val status = when (errorCode) {
            -30 -> ConsentSource.TCF
            -10 -> ConsentSource.MANIFEST
            30 -> ConsentSource.INITIALIZATION
            -20, 0 -> ConsentSource.API
            else -> ConsentSource.UNSET
        }
        (value as MutableMap<ConsentType, ConsentSource>)[type] = status
    }

    fun setConsentStatus(type: ConsentType, status: ConsentSource) {
        (value as MutableMap<ConsentType, ConsentSource>)[type] = status
    }

    /**
     * A null or empty appId drops the event, and the error is logged only when the service has a
     * host. Otherwise the event goes to the service's worker as a LogEventTask.
     */
    override fun logEventToAnalytics(appId: String?, eventName: String?, params: Bundle?) {
        val service = value as AnalyticsService
        if (TextUtils.isEmpty(appId)) {
            val host = service.host
            if (host != null) {
                val log = host.log
                AnalyticsHost.ensureLog(log)
                log.error.logWithArg(eventName, "AppId not known when logging event")
            }
            return
        }
        service.worker().post(LogEventTask(this, appId, eventName, params))
    }

    /**
     * Finds the latest sample starting at or before timeUs via findIndexForTime. Example: with
     * starts 0 and 100 and the first sample ending at 50, timeUs 70 gives an empty list because
     * that sample has ended. An end of -9223372036854775807 is never treated as reached.
     */
    override fun getPeriodForPosition(timeUs: Long): ImmutableList<Any> {
        val index = findIndexForTime(timeUs)
        if (index == 0) {
            return ImmutableList.of()
        }
        val sampleTimingsUs = value as ArrayList<TimedCues>
        val sample = sampleTimingsUs[index - 1]
        val endTimeUs = sample.endTimeUs
        return if (endTimeUs != -9223372036854775807L && timeUs >= endTimeUs) {
            ImmutableList.of()
        } else sample.cues
    }

    /**
     * Elapsed time is the current wall-clock time minus startMs, so startMs must also come from
     * System.currentTimeMillis.
     */
    override fun reportTiming(startMs: Long, code: Int) {
        (value as ReportingClient).reporter.recordTiming(System.currentTimeMillis() - startMs, code)
    }

    @Throws(IOException::class)
    override fun writeParams(writer: JsonWriter) {
        writer.name("params").beginObject()
        // value must hold the raw request body. bodylength reports the byte count, not the encoded
        // length, so a 12000-byte body is written as a digest with bodylength 12000.
        val requestBody = value as ByteArray
        val size = requestBody.size
        // Base64.DEFAULT inserts line breaks. Bodies under 10000 bytes are
        // written whole; larger ones are written only as an MD5 digest of the encoded text, and no
        // body field appears if the digest is null.
        var requestBodyEncoded: String? = Base64.encodeToString(requestBody, Base64.DEFAULT)
        if (size < 10000) {
            writer.name("body").value(requestBodyEncoded)
        } else {
            requestBodyEncoded = Hashing.digest(requestBodyEncoded, "MD5")
            if (requestBodyEncoded != null) {
                writer.name("bodydigest").value(requestBodyEncoded)
            }
        }
        writer.name("bodylength").value(size.toLong())
        writer.endObject()
    }

    /**
     * value must be an ArrayList, which is emptied in place.
     */
    override fun clear() {
        (value as ArrayList<*>).clear()
    }

    /**
     * Takes the newest entry from manager.E with pollLast, and only logs a warning when there is
     * none. Otherwise the fragment found by store.p for the entry's L receives n with the entry's
     * M, the result code and the data. An unknown fragment only logs.
     */
    override fun onActivityResult(result: Any?) {
        val outcome = result as ActivityOutcome
        val manager = value as U_2
        val launchedInfo = manager.E.pollLast() as P_2?
        if (launchedInfo == null) {
            Log.w("FragmentManager", "No Activities were started for result for $this")
        } else {
            val store: Kc = manager.c
            val who = launchedInfo.L
            val fragment = store.p(who)
            if (fragment == null) {
                Log.w("FragmentManager", "Activity result delivered for unknown Fragment $who")
            } else {
                fragment.n(launchedInfo.M, outcome.resultCode, outcome.data)
            }
        }
    }

    /**
     * Returns the next time after timeUs at which the active cues change, or Long.MIN_VALUE when
     * there is none. Example: with A from 0 to 100 and B from 200 open-ended, timeUs 50 gives 100,
     * 150 gives 200, and 250 gives Long.MIN_VALUE.
     */
    override fun getNextSyncTime(timeUs: Long): Long {
        val sampleTimingsUs = value as ArrayList<TimedCues>
        if (sampleTimingsUs.isEmpty()) {
            return Long.MIN_VALUE
        }
        if (timeUs < sampleTimingsUs[0].startTimeUs) {
            return sampleTimingsUs[0].startTimeUs
        }
        for (i in 1 until sampleTimingsUs.size) {
            val currentSample = sampleTimingsUs[i]
            if (timeUs < currentSample.startTimeUs) {
                val previousSample = sampleTimingsUs[i - 1]
                val endTimeUs = previousSample.endTimeUs
                // The previous sample's end counts only if it is still ahead of timeUs and comes
                // before the next start. Otherwise the next start is the change point.
                return if (endTimeUs == -9223372036854775807L || endTimeUs <= timeUs
                    || endTimeUs >= currentSample.startTimeUs
                ) {
                    currentSample.startTimeUs
                } else endTimeUs
            }
        }
        val lastSample = Iterables.getLast(sampleTimingsUs)
        val endTimeUs: Long = lastSample.endTimeUs
        return if (endTimeUs != -9223372036854775807L && timeUs < endTimeUs) {
            endTimeUs
        } else Long.MIN_VALUE
    }

    /**
     * Uses the same elapsed computation as reportTiming, and passes label and code to recordEvent
     * with two null fields.
     */
    override fun logMetric(startMs: Long, label: String, code: Int) {
        (value as ReportingClient).reporter.recordEvent(code, System.currentTimeMillis() - startMs, null, null, label)
    }

    /**
     * Inserts the sample after every existing sample with the same or an earlier start, so the
     * list stays sorted by start time. Returns true only if the sample covers timeUs and no
     * later-starting sample has already begun by timeUs.
     */
    override fun insertSample(sample: TimedCues, timeUs: Long): Boolean {
        val startTimeUs = sample.startTimeUs
        // A start equal to -9223372036854775807 fails checkArgument.
        Checks.checkArgument(startTimeUs != -9223372036854775807L)
        var isActive: Boolean =
            if (startTimeUs <= timeUs) {
                val endTimeUs = sample.endTimeUs
                endTimeUs == -9223372036854775807L || timeUs < endTimeUs
            } else {
                false
            }
        val sampleTimingsUs = value as ArrayList<TimedCues>
        // Example: with starts [0, 100], inserting an open-ended sample at 50 with timeUs 120
        // covers 120. However, the sample at 100 has started by then, so isActive turns false and
        // the new sample goes in at index 1.
        for (i in sampleTimingsUs.size - 1 downTo 0) {
            if (startTimeUs >= sampleTimingsUs[i].startTimeUs) {
                sampleTimingsUs.add(i + 1, sample)
                return isActive
            }
            if (sampleTimingsUs[i].startTimeUs <= timeUs) {
                isActive = false
            }
        }
        // No existing sample starts at or before this one, so it becomes the first.
        sampleTimingsUs.add(0, sample)
        return isActive
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getKeyFor(algorithm: String): Any? {
        return (value as EngineLookup).getInstance(algorithm, null)
    }

    /**
     * Kind 9 holds a suspend block that runs against a CheckedCollector bound to this coroutine's
     * context. The finally makes release run even if the block throws or is cancelled. Other kinds
     * treat value as an upstream Flow and collect it through a MappingCollector.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            9 -> {
                val safeCollector = CheckedCollector(collector, coroutineContext)
                try {
                    (value as suspend (CheckedCollector) -> Unit).invoke(safeCollector)
                } finally {
                    safeCollector.release()
                }
            }
            else -> (value as Flow<Any?>).collect(MappingCollector(collector, 1))
        }
    }

    /**
     * Cancellation needs no handling here.
     */
    override fun onLoadCanceled(task: LoadTask, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) = Unit

    /**
     * With A from 0 to 100 and B from 200 open-ended: timeUs 50 gives 0, 150 gives A's end 100,
     * and both 200 and 250 give 200. With no samples, or before the first start, it returns
     * -9223372036854775807.
     */
    override fun getNearestSyncPoint(timeUs: Long): Long {
        val sampleTimingsUs = value as ArrayList<TimedCues>
        if (sampleTimingsUs.isEmpty() || timeUs < sampleTimingsUs[0].startTimeUs) {
            return -9223372036854775807L
        }
        for (i in 1 until sampleTimingsUs.size) {
            val currentSample = sampleTimingsUs[i]
            if (timeUs == currentSample.startTimeUs) {
                return currentSample.startTimeUs
            }
            if (timeUs < currentSample.startTimeUs) {
                val previousSample = sampleTimingsUs[i - 1]
                val endTimeUs = previousSample.endTimeUs
                return if (endTimeUs == -9223372036854775807L || endTimeUs > timeUs) {
                    previousSample.startTimeUs
                } else endTimeUs
            }
        }
        val lastSample = Iterables.getLast(sampleTimingsUs)
        val endTimeUs: Long = lastSample.endTimeUs
        return if (endTimeUs == -9223372036854775807L || timeUs < endTimeUs) {
            lastSample.startTimeUs
        } else endTimeUs
    }

    /**
     * An exception takes precedence over the cancelled flag. A task cancelled without an exception
     * cancels the continuation and returns without resuming. Otherwise the continuation resumes
     * once, with the result or the exception.
     */
    override fun onTaskCompleted(task: TaskResult) {
        val exception = task.getException()
        val continuation = value as CancellableContinuation<Any?>
        val result: Result<Any?> = if (exception == null) {
            if (task.isCanceled()) {
                continuation.cancel(null)
                return
            }
            Result.success(task.getResult())
        } else {
            Result.failure(exception)
        }
        continuation.resumeWith(result)
    }

    /**
     * A null request is ignored. LoadGate.ready is read under LoadGate.LOCK. If it is false, the
     * request fails with an IOException wrapping a ConcurrentModificationException; otherwise the
     * request is finished.
     */
    override fun onLoadCompleted(task: LoadTask, elapsedRealtimeMs: Long, loadDurationMs: Long) {
        val request = value as PendingRequest?
        if (request != null) {
            val ready = synchronized(LoadGate.LOCK) { LoadGate.ready }
            if (!ready) {
                val error = IOException(ConcurrentModificationException())
                request.callback.fail(error)
            } else {
                request.finish()
            }
        }
    }

    /**
     * Any error fails the pending request, if there is one, and the load is never retried.
     */
    override fun onLoadError(
        task: LoadTask, elapsedRealtimeMs: Long, loadDurationMs: Long, error: IOException, errorCount: Int
    ): RetryAction {
        val request = value as PendingRequest?
        if (request != null) {
            request.callback.fail(error)
        }
        return TaskLoader.NO_RETRY
    }

    /**
     * Passes the event unchanged to c on the held value.
     */
    override fun p(event: h3_2) {
        (value as nd).c(event)
    }

    /**
     * Acts only for a non-null owner when the held fragment's M0 is true. The view from C() must
     * have no parent, or IllegalStateException is thrown. It becomes Q0's content view only when
     * Q0 is non-null.
     */
    override fun onChanged(owner: Any?) {
        if ((owner as LifecycleOwner?) != null) {
            val dialogFragment = value as r_2
            if (dialogFragment.M0) {
                val view = dialogFragment.C()
                if (view.parent != null) {
                    throw IllegalStateException("DialogFragment can not be attached to a container view")
                }
                if (dialogFragment.Q0 != null) {
                    if (Log.isLoggable("FragmentManager", Log.DEBUG)) {
                        Log.d(
                            "FragmentManager",
                            "DialogFragment " + this + " setting the content view on " + dialogFragment.Q0
                        )
                    }
                    dialogFragment.Q0.setContentView(view)
                }
            }
        }
    }

    /**
     * All four arguments are ignored. c0 is called only when a listener is set.
     */
    override fun r(message: String?, code: Int, detail: String?, flag: Boolean) {
        val listener: ue? = (value as AdHolder).listener
        listener?.c0()
    }

    /**
     * Removes every sample starting at or before timeUs. With starts [0, 100, 200] and timeUs 100,
     * the first two are dropped.
     */
    override fun removeSamplesBefore(timeUs: Long) {
        val index = findIndexForTime(timeUs)
        if (index > 0) {
            (value as ArrayList<*>).subList(0, index).clear()
        }
    }

    /**
     * "1", or "true" in any letter case, gives true. A missing key or any other text gives false.
     */
    fun getBooleanValue(key: String): Boolean {
        val value = getStringValue(key)
        return "1" == value || java.lang.Boolean.parseBoolean(value)
    }

    /**
     * Kind 3 renders "1" followed by one code per ConsentType in declaration order, using UNSET's
     * code for types missing from the map.
     */
    override fun toString(): String {
        when (kind) {
            3 -> {
                val sb = StringBuilder("1")
                for (type in ConsentType.values()) {
                    val source = (value as Map<ConsentType, ConsentSource?>)[type] ?: ConsentSource.UNSET
                    sb.append(source.code)
                }
                return sb.toString()
            }
        }
        return super.toString()
    }

    /**
     * Reads the slot once without retrying, and maps the holder's null marker back to null.
     */
    fun getCurrentState(): CacheState? {
        val state = StateHolder.STATE_UPDATER.get(value as StateHolder)
        return if (state === Sentinels.NULL) null else state as CacheState?
    }

    /**
     * Wraps the saved JSON for id as {"message": ...} with an added "to" field set to id. A
     * missing id gives null, and malformed JSON prints the stack trace and gives null.
     */
    fun getStoredMessage(id: String): HashMap<String, Any>? {
        val string: String = getPrefs().getString(id, null) ?: return null
        try {
            val message: HashMap<String, Any?> = toMap(JSONObject(string))
            message["to"] = id
            val map = HashMap<String, Any>(1)
            map["message"] = message
            return map
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns the index of the first sample starting after timeUs, or the size when none does.
     * With starts [0, 100, 200], timeUs 150 gives 2 and 300 gives 3. This relies on the order that
     * insertSample keeps.
     */
    fun findIndexForTime(timeUs: Long): Int {
        var i = 0
        while (true) {
            val sampleTimingsUs = value as ArrayList<TimedCues>
            if (i >= sampleTimingsUs.size) {
                return sampleTimingsUs.size
            }
            if (timeUs < sampleTimingsUs[i].startTimeUs) {
                return i
            }
            i++
        }
    }

    /**
     * Parses a base-10 int, so "42" gives 42. A missing or empty value gives null, and text like
     * "4.2" logs a warning and gives null.
     */
    fun getIntValue(key: String): Int? {
        val stringValue = getStringValue(key)
        if (TextUtils.isEmpty(stringValue)) {
            return null
        }
        try {
            return Integer.valueOf(stringValue!!)
        } catch (ex: NumberFormatException) {
            Log.w(
                "NotificationParams",
                "Couldn't parse value of " + stripGcmPrefix(key) + "(" + stringValue + ") into an int"
            )
        }
        return null
    }

    /**
     * A missing or empty value gives null. Malformed JSON logs a warning with the short key name
     * and also gives null.
     */
    fun getJsonArray(key: String): JSONArray? {
        val wireValue = getStringValue(key)
        if (TextUtils.isEmpty(wireValue)) {
            return null
        }
        try {
            return JSONArray(wireValue)
        } catch (ex: JSONException) {
            Log.w(
                "NotificationParams",
                "Malformed JSON for key " + stripGcmPrefix(key) + ": " +
                        wireValue + ", falling back to default"
            )
        }
        return null
    }
}
