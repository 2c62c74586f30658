// The people the user has hidden (HIDDEN_PEOPLE), as the state and the hidden-people dialog read them.
package unnamed

import org.json.JSONObject

object HiddenPeople {
    /** The stored JSON object of hidden people, key to shown name; none stored or unreadable text gives none. */
    @JvmStatic
    fun parse(raw: String?): Map<String, String> = try {
        val obj = JSONObject(raw ?: "{}")
        obj.keys().asSequence().associateWith { obj.optString(it) }
    } catch (e: Exception) {
        emptyMap()
    }
}
