// Names the pregnancy tools (PregToolsScreen) store through: the "preg_tools" preferences.
package unnamed

import android.content.Context
import org.json.JSONArray

/**
 * The prenatal appointments: (ISO date, what) pairs in the order they were added, kept in the
 * "preg_tools" preferences as a JSON array of two-element arrays, encrypted like the contractions.
 */
object HistoryRepository {
    /** The "preg_tools" preferences, which the pregnancy tools keep all their values in. */
    fun prefs(context: Context) =
        context.applicationContext.getSharedPreferences("preg_tools", Context.MODE_PRIVATE)

    fun load(context: Context): List<Pair<String, String>> {
        val text = KeystoreEncryptedSerializer.decryptString(prefs(context).getString("appts", null)) ?: return emptyList()
        val arr = runCatching { JSONArray(text) }.getOrNull() ?: return emptyList()
        return (0 until arr.length()).mapNotNull { i -> arr.optJSONArray(i)?.let { it.optString(0) to it.optString(1) } }
    }

    fun save(context: Context, list: List<Pair<String, String>>) {
        val arr = JSONArray()
        list.forEach { (date, what) -> arr.put(JSONArray().put(date).put(what)) }
        prefs(context).edit().putString("appts", KeystoreEncryptedSerializer.ENCRYPTOR.encryptString(arr.toString())).apply()
    }
}
