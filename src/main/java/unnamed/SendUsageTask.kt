package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.tasks.await
import org.json.JSONArray
import org.json.JSONObject
import unnamed.FeatureUsageTracker.eventCounts
import unnamed.FeatureUsageTracker.events as pendingEvents
import unnamed.FeatureUsageTracker.lock
import unnamed.FeatureUsageTracker.persistCounters
import unnamed.FeatureUsageTracker.postJson
import unnamed.FeatureUsageTracker.problems as pendingProblems
import unnamed.FeatureUsageTracker.sendInProgress
import unnamed.FeatureUsageTracker.setEnabled

private class SendUsageTask(
    val sentAt: Long,
    val features: HashMap<String, Int>,
    val problems: ArrayList<Pair<String, String>>,
    val events: ArrayList<Pair<String, Long>>,
    val preferences: SharedPreferences,
    private val context: Context,
    private val sharingEnabled: Boolean
) {
    suspend fun run() {
        try {
            // No token is requested when sharing is off; a failed fetch also yields null, so
            // events are then left out.
            val token = if (sharingEnabled) fetchToken() else null
            try {
                val featuresObj = JSONObject().also {
                    for ((k, v) in features) it.put(k, v)
                }
                val builder = JSONObject().put("features", featuresObj)
                    .put("problems", JSONArray().also { arr ->
                        for ((kind, detail) in problems) arr.put(JSONObject().put("kind", kind).put("detail", detail))
                    })
                    .put("events", JSONArray().also { arr ->
                        // Events are only included when a token was obtained.
                        if (token != null) {
                            for ((k, t) in events) arr.put(JSONObject().put("k", k).put("t", t))
                        }
                    })
                    .put("share", token != null)
                    .put("platform", "android")
                    .put("version", "1.4.343")
                
                // Counters and queues are only reduced after a 2xx reply, so a failed send keeps
                // everything for the next attempt.
                val response = postJson("https://usage.example/api/usage", token, builder)
                val successful = response.first in 200..299
                val responseBody = response.second
                
                if (!successful) return
                
                // A body that is not JSON, or lacks "off", counts as not off.
                val wasOff = try {
                    JSONObject(responseBody).optBoolean("off")
                } catch (e: Throwable) { 
                    false 
                }
                
                if (!wasOff) {
                    synchronized(lock) {
                        // Subtract the sent counter to keep increments made during the async send.
                        for ((k, v) in features) {
                            // Example: 5 sent while the counter is now 7 leaves 2; a result of 0
                            // or less removes the key.
                            val left = (eventCounts[k] ?: 0) - v
                            if (left > 0) eventCounts[k] = left else eventCounts.remove(k)
                        }
                        // Remove as many queued problems and events as were just sent.
                        repeat(problems.size) { if (pendingProblems.isNotEmpty()) pendingProblems.removeAt(0) }
                        // Events were only sent with a token, so they are only dequeued then.
                        if (token != null) repeat(events.size) { if (pendingEvents.isNotEmpty()) pendingEvents.removeAt(0) }
                    }
                    // sentAt is stored only after a successful, accepted send.
                    preferences.edit().putLong("sentAt", sentAt).apply()
                    persistCounters(context)
                } else {
                    // Server says disabled, so honor it immediately.
                    setEnabled(context, false)
                }
            } catch (e: Exception) {
                // Drop the report on any error.
            }
        } finally {
            // Runs on every path, including the early return and dropped errors, so a later send
            // can start.
            sendInProgress.set(false)
        }
    }

    /**
     * Returns null when no user is signed in or on any failure. Passing false reuses a cached
     * token unless it has expired.
     */
    private suspend fun fetchToken(): String? {
        return runCatching {
            val user = FirebaseAuth.getInstance().currentUser ?: return@runCatching null
            val tokenResult = user.getIdToken(false)?.await()
            tokenResult?.token
        }.getOrNull()
    }
}

/**
 * MainActivity's upload when the app goes to the background ([kind] 2, the one it gives): the
 * tally, the pending problems and, with the person's consent, the event trail go to the usage
 * service (SendUsageTask). As in [FeatureUsageTracker.sendPendingData], one send runs at a time, and
 * without pending problems a send waits 30 s after the last one while sharing, else 30 minutes.
 */
class SessionUpload(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val context = FeatureUsageTracker.appContext ?: return
        if (!FeatureUsageTracker.enabled) return
        val prefs = context.getSharedPreferences("feature_use", Context.MODE_PRIVATE)
        val sharing = FeatureUsageTracker.getShareConsent(context) == true
        val features: HashMap<String, Int>
        val problems: ArrayList<Pair<String, String>>
        val events: ArrayList<Pair<String, Long>>
        synchronized(lock) {
            features = HashMap(eventCounts)
            problems = ArrayList(pendingProblems)
            events = if (sharing) ArrayList(pendingEvents) else ArrayList()
        }
        if (features.isEmpty() && problems.isEmpty() && events.isEmpty()) return
        val now = System.currentTimeMillis()
        if (problems.isEmpty() && now - prefs.getLong("sentAt", 0L) < (if (sharing) 30_000L else 30L * 60_000L)) return
        if (!sendInProgress.compareAndSet(false, true)) return
        SendUsageTask(now, features, problems, events, prefs, context, sharing).run()
    }
}
