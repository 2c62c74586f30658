package unnamed

import android.content.SharedPreferences
import com.alvalio.app.MainActivity
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONObject

/**
 * Fetches the plan overrides ("free" and "paid" arrays of feature names) from the app's server
 * settings, keeps the known names in AlvaLioRegistry and the "plan_overrides" preferences, and has
 * the activity's state rebuilt so open screens see the change. A missing array leaves its set as
 * it was; any failure keeps the cached sets. [completion] is the completion a compiled block takes;
 * launch supplies its own.
 */
class RegistryRefresh(
    private val prefs: SharedPreferences,
    private val activity: MainActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val con = URL("https://app.example/api/app-version").openConnection() as HttpURLConnection
            con.connectTimeout = 8000
            con.readTimeout = 8000
            val json = try {
                JSONObject(con.inputStream.bufferedReader(Charsets.UTF_8).use { it.readText() })
            } finally {
                con.disconnect()
            }
            val free = json.optJSONArray("free")?.let(::knownNames)
            val paid = json.optJSONArray("paid")?.let(::knownNames)
            if (free == null && paid == null) return
            val edit = prefs.edit()
            if (free != null) {
                AlvaLioRegistry.freeSet = free
                edit.putStringSet("free", free)
            }
            if (paid != null) {
                AlvaLioRegistry.paidSet = paid
                edit.putStringSet("paid", paid)
            }
            edit.apply()
            activity.vm.bumpCounter()
        } catch (e: Exception) {
        }
    }

    private fun knownNames(array: JSONArray): Set<String> =
        (0 until array.length()).map { array.optString(it) }.filter { it in ToolRegistry.enumNames }.toSet()
}
