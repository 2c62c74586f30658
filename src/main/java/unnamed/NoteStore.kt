// The sermon notes kept on this phone: one JSON list of SermonNote under one key of the app's preferences.
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import org.json.JSONArray
import org.json.JSONObject

object NoteStore {
    @JvmField
    val NOTES_KEY: Preferences.Key<String> = stringPreferencesKey("sermon_notes")

    /** The stored notes; none for a missing or unreadable value. */
    @JvmStatic
    fun parseNotes(raw: String?): List<SermonNote> = try {
        val array = JSONArray(raw ?: "[]")
        (0 until array.length()).map { i ->
            val o = array.getJSONObject(i)
            SermonNote(
                o.optString("id"), o.optString("date"), o.optString("title"), o.optString("speaker"), o.optString("church"),
                o.optString("passages"), o.optString("notes"), o.optString("takeaway"), o.optString("prayer"),
                o.optLong("createdAt"), o.optLong("updatedAt"),
            )
        }
    } catch (_: Exception) {
        emptyList()
    }

    /** The note with its short fields cut to 200 characters and its texts to 20,000. */
    @JvmStatic
    fun clampNote(note: SermonNote): SermonNote = SermonNote(
        note.id, note.date, note.title.take(200), note.speaker.take(200), note.church.take(200), note.passages.take(200),
        note.notes.take(20_000), note.takeaway.take(20_000), note.prayer.take(20_000), note.createdAt, note.updatedAt,
    )

    @JvmStatic
    fun toJson(notes: List<*>): String = JSONArray(notes.map { n ->
        val note = n as SermonNote
        JSONObject().put("id", note.id).put("date", note.date).put("title", note.title).put("speaker", note.speaker)
            .put("church", note.church).put("passages", note.passages).put("notes", note.notes).put("takeaway", note.takeaway)
            .put("prayer", note.prayer).put("createdAt", note.createdAt).put("updatedAt", note.updatedAt)
    }).toString()
}
