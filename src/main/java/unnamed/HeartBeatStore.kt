/*
 * Keeps heartbeat dates in a namespaced preferences store, with days written as UTC yyyy-MM-dd
 * strings. tryRecordDate writes a timestamp under a long key unless the stored one falls on the
 * same day. popHeartBeats gathers the dates held under set-valued keys, leaving today's out, then
 * runs an action on the store with the current time. Both public methods hold the instance lock,
 * so on one instance a pop and a record never interleave. The companion helpers edit a
 * MutablePreferences the caller passes in.
 */
package unnamed

import android.content.Context
import android.os.Build
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import java.text.SimpleDateFormat
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.jvm.Synchronized
import kotlinx.coroutines.runBlocking

/**
 * Heartbeat dates kept per preferences key, recorded at most once per UTC day.
 */
class HeartBeatStore(context: Context, appId: String) {

    val store = PreferencesRepository(
        context,
        ColorResolver.namespaced("FirebaseHeartBeat", appId),
    )

    /**
     * Collects, per set-valued key, the stored dates other than today's, then
     * hands the current time to the store.
     */
    fun popHeartBeats(): ArrayList<HeartBeatInfo> {
        return synchronized(this) {
            val beats = ArrayList<HeartBeatInfo>()
            val today = formatDate(System.currentTimeMillis())
            // runBlocking blocks the calling thread until the whole snapshot is read, and the lock
            // stays held the whole time.
            val all: Map<Preferences.Key<*>, Any?> = runBlocking { store.preferences() }
            for ((key, value) in all) {
                @Suppress("UNCHECKED_CAST")
                val dates = (value as? Set<String>)?.toMutableSet() ?: continue
                // Only this local copy loses today's date and the stored set is left as it is, so
                // a key whose only date is today yields no entry.
                dates.remove(today)
                if (dates.isNotEmpty()) {
                    beats += HeartBeatInfo(key.name, ArrayList(dates))
                }
            }
            val currentTimeMillis = System.currentTimeMillis()
            // The thread already holds this monitor and may enter it again, so this inner lock
            // never blocks.
            synchronized(this) {
                store.runBlockingAction(MultiCaseAction(currentTimeMillis, 4))
            }
            beats
        }
    }

    @Synchronized
    fun tryRecordDate(key: Preferences.Key<Long>, then: Long): Boolean {
        // A missing key reads as -1L, which on API 26+ formats to 1969-12-31, so the first record
        // on any later day succeeds.
        val last = runBlocking { PreferenceReader(store, key, -1L).read() as Long }
        // Days are compared as UTC strings: last = 1_000 and then = 86_399_000 both give
        // 1970-01-01, so nothing is written and false is returned.
        return if (formatDate(last) == formatDate(then)) {
            false
        } else {
            runBlocking { PreferenceWriter6(store, key, then).write() }
            true
        }
    }

    companion object {
        val fireGlobalKey = longPreferencesKey("fire-global")
        val fireCountKey = longPreferencesKey("fire-count")
        val lastUsedDateKey = stringPreferencesKey("last-used-date")

        /**
         * On API 26+, millis 0 formats to 1970-01-01; older devices go through LoaderAniso with a
         * UK yyyy-MM-dd pattern.
         */
        fun formatDate(millis: Long): String =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val date = java.util.Date(millis).toInstant()
                    .atOffset(ZoneOffset.UTC)
                    .toLocalDateTime()
                DateTimeFormatter.ISO_LOCAL_DATE.format(date)
            } else {
                LoaderAniso(millis, SimpleDateFormat("yyyy-MM-dd", Locale.UK))
            }

        // A value may sit under any set-valued key: find the key holding it,
        // and drop the key once its last element is removed.
        fun findStringSetKey(prefs: MutablePreferences, value: String): Preferences.Key<Set<String>>? {
            for ((key, set) in prefs.asMap()) {
                @Suppress("UNCHECKED_CAST")
                val current = set as? Set<String> ?: continue
                if (value in current) return stringSetPreferencesKey(key.name)
            }
            return null
        }

        fun removeFromStringSet(prefs: MutablePreferences, value: String) {
            // Only the first set found holding the value is changed; the same value under any
            // other key stays.
            val key = findStringSetKey(prefs, value) ?: return
            val current = prefs[key] ?: emptySet()
            val updated = current.toMutableSet()
            updated.remove(value)
            if (updated.isEmpty()) prefs.remove(key) else prefs[key] = updated
        }
    }
}
