/*
 * Keeps a set of reason strings in the "push_registry" shared preferences and keeps the device's
 * messaging token in a Firestore "safetyDevices" document keyed by the signed-in user's uid.
 * updateReason edits the set and launches DataRefresher on a private supervisor scope.
 * registerDevice, serialized by a mutex, uploads the token while any reason is set, and deletes
 * the document, the token and the cached prefs when none is. The prefs keys token, uid and at
 * remember the last successful upload, so calls within a week can be skipped.
 */
package unnamed

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.tasks.await

object PushRegistry {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope's other children.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob())
    private val mutex: Mutex = Mutex()

    fun getReasons(context: android.content.Context): Set<String> {
        // A missing key reads as an empty set.
        val stored = context.getSharedPreferences("push_registry", 0)
            .getStringSet("reasons", emptySet())
        return ListUtils.toSet(stored ?: emptySet())
    }

    fun updateReason(context: android.content.Context, reason: String, enabled: Boolean) {
        val app = context.applicationContext
        val updated: MutableSet<String> = ListUtils.toMutableSet(getReasons(app))
        if (enabled) updated.add(reason) else updated.remove(reason)
        // Nothing changed and a recent token for the current user is stored: skip
        if (updated == getReasons(app)) {
            if (enabled) {
                val prefs = app.getSharedPreferences("push_registry", 0)
                if (prefs.getString("uid", "") == FirebaseAuth.getInstance().currentUser?.uid) {
                    val now = System.currentTimeMillis()
                    val lastAt = prefs.getLong("at", 0L)
                    // Seven days in milliseconds (7 × 24 × 3600 × 1000).
                    val weekMs = 604800000L
                    if (now - lastAt < weekMs &&
                        !StringUtils.isBlank(prefs.getString("token", "") ?: "")) {
                        return
                    }
                }
            }
        }
        app.getSharedPreferences("push_registry", 0)
            .edit().putStringSet("reasons", updated).apply()
        // apply() updates the in-memory preferences at once, so getReasons called from the
        // launched work already sees the new set.
        scope.launch { DataRefresher(app) }
    }

    suspend fun registerDevice(context: android.content.Context, force: Boolean) {
        // Serializes concurrent calls so the cache check and the writes of two calls cannot
        // interleave. The finally block releases the lock on every early return.
        mutex.lock()
        try {
            // With no signed-in user, nothing is registered or removed.
            val user = FirebaseAuth.getInstance().currentUser ?: return
            val uid = user.uid ?: return
            val prefs = context.getSharedPreferences("push_registry", 0)
            val db = FirebaseFirestore.getInstance()
            try {
                if (getReasons(context).isNotEmpty()) {
                    FirebaseMessaging.getInstance().setAutoInitEnabled(true)
                    val token = FirebaseMessaging.getInstance().token.await()
                    // force bypasses the cache. Otherwise, the same token and uid uploaded less
                    // than a week ago end the call here.
                    if (!force) {
                        if (token == prefs.getString("token", "") &&
                            prefs.getString("uid", "") == uid) {
                            val now = System.currentTimeMillis()
                            val lastAt = prefs.getLong("at", 0L)
                            val weekMs = 604800000L
                            if (now - lastAt < weekMs) return
                        }
                    }
                    val docRef = db.collection("safetyDevices").document(uid)
                    val data = LinkedHashMap<String, Any>()
                    data["token"] = token
                    data["updatedAt"] = System.currentTimeMillis()
                    data["appVersion"] = "1.4.343"
                    // A merge write leaves the document's other fields in place.
                    docRef.set(data, SetOptions.merge()).await()
                    // The cache is written only after the Firestore write succeeds, so a failed
                    // upload is retried on the next call.
                    prefs.edit()
                        .putString("token", token)
                        .putString("uid", uid)
                        .putLong("at", System.currentTimeMillis())
                        .apply()
                } else {
                    if (!force) {
                        // Without force, a blank cached token means nothing is registered, so the
                        // delete is skipped.
                        if (StringUtils.isBlank(prefs.getString("token", "") ?: "")) return
                    }
                    db.collection("safetyDevices").document(uid).delete().await()
                    FirebaseMessaging.getInstance().deleteToken().await()
                    FirebaseMessaging.getInstance().setAutoInitEnabled(false)
                    // The cache is cleared only after both deletes succeed.
                    prefs.edit().remove("token").remove("uid").remove("at").apply()
                }
            } catch (e: CancellationException) {
                // Rethrown so coroutine cancellation propagates instead of being swallowed by the
                // generic catch below.
                throw e
            } catch (e: Exception) {
                // Registration failures are ignored
            }
        } finally {
            mutex.unlock()
        }
    }
}
