/*
 * Collects feature counts, reported problems and, with sharing consent, a timed event trail, and
 * posts them to a remote tracker. Recording calls need appContext set and enabled true; they
 * change the shared collections under lock and mirror them to the feature_use preferences.
 * sendPendingData snapshots the collections, posts one report at a time and, on success, subtracts
 * only what it sent. Consent, the device token, the last send time and the pending forget flag
 * live in the same preferences file.
 */
package unnamed

import android.content.Context
import android.os.Build
import com.alvalio.app.BuildConfig
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

object FeatureUsageTracker {

    /**
     * SupervisorJob keeps one failed launch from cancelling the others; with no dispatcher given,
     * launched blocks run on Dispatchers.Default.
     */
    val scope = CoroutineScope(SupervisorJob())

    @Volatile var appContext: Context? = null
    @Volatile var enabled = false
    var job: Job? = null

    /**
     * Guards eventCounts, problems and events; every read and write of them in this object happens
     * inside synchronized(lock), and recordEvent relies on its caller holding it.
     */
    val lock = Any()
    val eventCounts = linkedMapOf<String, Int>()
    val problems = ArrayList<Pair<String, String>>()
    val events = ArrayList<Pair<String, Long>>()
    private val sessionId = UUID.randomUUID().toString()

    @Volatile var currentScreen: String = ""
    @Volatile var lastScreen: String = ""
    @Volatile var lastScreenTime: Long = 0L
    /**
     * Set by compareAndSet in sendPendingData and cleared in its finally block, so at most one
     * report from that method is in flight.
     */
    internal val sendInProgress = AtomicBoolean(false)

    // POSTs a JSON body; returns the HTTP status and the response text, or (0, "") when the request fails.
    fun postJson(url: String, token: String?, body: JSONObject): Pair<Int, String> {
        // Any exception, such as a bad URL, a refused connection or an 8-second timeout, ends in
        // the getOrElse fallback.
        val result = runCatching {
            val connection = URL(url).openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "POST"
                connection.connectTimeout = 8000
                connection.readTimeout = 8000
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                if (token != null) {
                    connection.setRequestProperty("Authorization", "Bearer $token")
                }
                connection.outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
                val code = connection.responseCode
                // HttpURLConnection throws from inputStream on error statuses, so a 404 still
                // returns its code, paired with an empty string.
                val text = runCatching {
                    connection.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() }
                }.getOrNull()
                code to (text ?: "")
            } finally {
                connection.disconnect()
            }
        }
        return result.getOrElse { 0 to "" }
    }

    fun setEnabled(context: Context, on: Boolean) {
        enabled = on
        context.applicationContext.getSharedPreferences("feature_use", Context.MODE_PRIVATE)
            .edit().putBoolean("flag", on).apply()
        // Turning off also wipes the persisted copies, since persistCounters then writes empty
        // JSON; turning on reloads nothing.
        if (!on) {
            synchronized(lock) { eventCounts.clear(); problems.clear(); events.clear() }
            persistCounters(context)
        }
    }

    /** null until the person has answered the question at least once. */
    fun getShareConsent(context: Context): Boolean? {
        val prefs = context.applicationContext.getSharedPreferences("feature_use", Context.MODE_PRIVATE)
        return if (prefs.contains("share")) prefs.getBoolean("share", false) else null
    }

    // Sends pending counters, problems and the event trail in the background.
    fun sendPendingData() {
        val appCtx = appContext ?: return
        if (!enabled) return
        val prefs = appCtx.applicationContext.getSharedPreferences("feature_use", Context.MODE_PRIVATE)
        val now = System.currentTimeMillis()
        val shareConsent = getShareConsent(appCtx) == true
        val snapshot: Pair<Map<String, Int>, List<Pair<String, String>>>
        val eventsSnapshot: List<Pair<String, Long>>
        synchronized(lock) {
            snapshot = HashMap(eventCounts) to ArrayList(problems)
            // Copies are taken under the lock so the network work below never touches the live
            // collections.
            eventsSnapshot = if (shareConsent) ArrayList(events) else emptyList()
        }
        val (counters, probs) = snapshot
        if (counters.isEmpty() && probs.isEmpty() && eventsSnapshot.isEmpty()) return
        // Example: without consent and with no problems, a call 10 minutes after the last send
        // returns here, since 600000 < 1800000.
        val intervalMs = if (shareConsent) 30_000L else 30L * 60_000L
        if (probs.isEmpty() && now - prefs.getLong("sentAt", 0L) < intervalMs) return
        // If another send already holds the flag, this call just returns and its data waits for a
        // later call.
        if (!sendInProgress.compareAndSet(false, true)) return
        scope.launch {
            try {
                val base = BuildConfig.I_HAVE_API_BASE_URL.trim().trimEnd('/')
                val token = prefs.getString("deviceToken", null)
                // Returning here still reaches finally, so the flag is released even when no
                // request is made.
                if (base.isBlank() || token.isNullOrBlank()) return@launch
                val body = JSONObject()
                    .put("v", 2)
                    .put("sessionId", sessionId)
                    .put("status", if (probs.isEmpty()) "ok" else "partial")
                    .put("platform", "android")
                    .put("app", BuildConfig.VERSION_NAME + "/" + BuildConfig.VERSION_CODE)
                    .put("device", Build.VERSION.RELEASE + "; " + Build.MANUFACTURER + " " + Build.MODEL)
                    .put("screen", currentScreen)
                    .put("features", JSONObject().also { o -> counters.forEach { (k, v) -> o.put(k, v) } })
                if (probs.isNotEmpty()) {
                    body.put("problems", JSONArray().also { arr ->
                        probs.forEach { (k, d) -> arr.put(JSONObject().put("k", k).put("d", d)) }
                    })
                }
                if (shareConsent) {
                    body.put("events", JSONArray().also { arr ->
                        eventsSnapshot.forEach { (k, vt) ->
                            arr.put(JSONObject().put("k", k).put("t", vt))
                        }
                    })
                }
                val res = postJson("$base/tracker/report", token, body)
                // On a non-2xx status or a failed request (code 0), nothing is cleared and sentAt
                // is not updated, so the same data is offered again later.
                if (res.first in 200..299) {
                    // Clear only what was just sent; anything added while the request was in flight stays.
                    synchronized(lock) {
                        counters.forEach { (k, v) ->
                            val left = (eventCounts[k] ?: 0) - v
                            if (left > 0) eventCounts[k] = left else eventCounts.remove(k)
                        }
                        // List.remove drops the first equal pair, so one sent copy removes one
                        // stored copy.
                        probs.forEach { problems.remove(it) }
                        if (shareConsent) {
                            // New events are appended at the end, so dropping as many from the
                            // front as the snapshot held removes those that were sent.
                            repeat(eventsSnapshot.size) { if (events.isNotEmpty()) events.removeAt(0) }
                        }
                    }
                    prefs.edit().putLong("sentAt", now).apply()
                    persistCounters(appCtx)
                }
            } finally {
                sendInProgress.set(false)
            }
        }
    }

    // Marks a forget-all request as pending and sends it in the background.
    fun markForgetPending(context: Context) {
        val appCtx = context.applicationContext
        val prefs = appCtx.getSharedPreferences("feature_use", Context.MODE_PRIVATE)
        // The flag is written before the request and only removed on a 2xx reply, so a failed or
        // skipped request leaves it set.
        prefs.edit().putBoolean("forgetPending", true).apply()
        scope.launch {
            try {
                val base = BuildConfig.I_HAVE_API_BASE_URL.trim().trimEnd('/')
                val token = prefs.getString("deviceToken", null)
                if (base.isBlank() || token.isNullOrBlank()) return@launch
                val res = postJson("$base/tracker/forget", token, JSONObject())
                if (res.first in 200..299) prefs.edit().remove("forgetPending").apply()
            } catch (_: Throwable) { /* best-effort */ }
        }
    }

    /**
     * Serializes the three collections under the lock, then writes them outside it as JSON strings
     * under counts, problems and events.
     */
    fun persistCounters(context: Context) {
        val countsJson = JSONObject()
        val problemsJson = JSONArray()
        val eventsJson = JSONArray()
        synchronized(lock) {
            eventCounts.forEach { (k, v) -> countsJson.put(k, v) }
            problems.forEach { (k, d) -> problemsJson.put(JSONObject().put("k", k).put("d", d)) }
            events.forEach { (k, vt) -> eventsJson.put(JSONObject().put("k", k).put("t", vt)) }
        }
        ComposeHelpers.editSharedPreferences(0, context, "feature_use")
            .putString("counts", countsJson.toString())
            .putString("problems", problemsJson.toString())
            .putString("events", eventsJson.toString())
            .apply()
    }

    fun countFeature(name: String) {
        val appCtx = appContext ?: return
        if (!enabled) return
        // Lowercases, turns each character outside a-z, 0-9 and underscore into an underscore, and
        // keeps 40 characters; for example "Open Settings!" becomes "open_settings_".
        val key = name.lowercase().let { Pattern.compile("[^a-z0-9_]").matcher(it).replaceAll("_") }.take(40)
        // Only an empty name gives a blank key here, since every replaced character becomes a
        // visible underscore.
        if (key.isBlank()) return
        val now = System.currentTimeMillis()
        val shareConsent = getShareConsent(appCtx) == true
        synchronized(lock) {
            // At most 80 distinct keys are counted.
            if (eventCounts.size < 80 || eventCounts.containsKey(key)) {
                eventCounts[key] = (eventCounts[key] ?: 0) + 1
            }
            // The event trail only grows when the person shares it.
            if (shareConsent) recordEvent(now, key)
        }
        persistCounters(appCtx)
        // Keys starting with listen_ are counted but do not change currentScreen or trigger a
        // screen report.
        if (!key.startsWith("listen_")) {
            currentScreen = key
            reportScreen(false)
        }
        if (shareConsent) sendIfDue()
    }

    // Ordered event trail: a repeat of the same key within 2 s is dropped, and only the last 300 are kept.
    fun recordEvent(now: Long, key: String) {
        val last = events.lastOrNull()
        // Only the last entry is compared: with key a at 1000 ms, a at 2500 is dropped, a at 3000
        // is kept, and a, b, a are all kept.
        if (last != null && last.first == key && now - last.second < 2_000) return
        events.add(key to now)
        while (events.size > 300) events.removeAt(0)
    }

    fun recordProblem(type: String, detail: String) {
        val appCtx = appContext ?: return
        if (!enabled) return
        // Keeps at most 20 problems and at most two copies of the same one.
        synchronized(lock) {
            // The 20-item cap is checked before the duplicate check, and returning from inside
            // synchronized also skips persistCounters.
            if (problems.size >= 20) return
            // Details are cut to 160 characters before comparison, so two details differing only
            // after that count as the same problem.
            val safeDetail = detail.take(160)
            val problemKey = type to safeDetail
            if (problems.count { it == problemKey } >= 2) return
            problems.add(problemKey)
        }
        persistCounters(appCtx)
    }

    // Reports the current screen.
    fun reportScreen(force: Boolean) {
        val screen = currentScreen.ifBlank { "home" }
        val now = System.currentTimeMillis()
        val shouldSend =
            if (force) {
                // Background flush: skip if we already sent a report ~105s ago.
                now - lastScreenTime >= 105_000L
            } else {
                // Live navigation: send only when the screen changed, and not more than once per 15s.
                screen != lastScreen && now - lastScreenTime >= 15_000L
            }
        if (!enabled || !shouldSend) return
        // Set before the request is launched, so a failed post still counts toward the 15 s and
        // 105 s gaps.
        lastScreenTime = now
        lastScreen = screen
        scope.launch {
            try {
                val base = BuildConfig.I_HAVE_API_BASE_URL.trim().trimEnd('/')
                val prefs = appContext?.getSharedPreferences("feature_use", Context.MODE_PRIVATE) ?: return@launch
                val token = prefs.getString("deviceToken", null)
                if (base.isBlank() || token.isNullOrBlank()) return@launch
                postJson("$base/tracker/report", token, JSONObject().put("status", "ok").put("screen", screen))
            } catch (_: Throwable) { /* best-effort */ }
        }
    }

    fun sendIfDue() {
        // Sends the event trail early only when the person shares it and a minute has passed since the last send.
        val appCtx = appContext ?: return
        if (!enabled) return
        if (getShareConsent(appCtx) != true) return
        val due = synchronized(lock) { events.isNotEmpty() }
        if (!due) return
        val prefs = appCtx.applicationContext.getSharedPreferences("feature_use", Context.MODE_PRIVATE)
        // sendPendingData applies its own 30 s interval for consenting users, so this 60 s check
        // is the tighter limit on this path.
        if (System.currentTimeMillis() - prefs.getLong("sentAt", 0L) >= 60_000L) {
            sendPendingData()
        }
    }
}
