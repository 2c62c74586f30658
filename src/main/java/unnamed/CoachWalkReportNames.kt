// Names the About-you page, the AI report link, the narration player, the walk tab and the Vitality screen use, and the few pieces they need.
package unnamed

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import com.alvalio.app.data.PrefKeys
import java.util.UUID
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/** Reports one AI reply, with the reader's question before it when that is not blank. */
fun AppViewModel.reportAiReply(reply: String, question: String, reason: ReportReason, details: String, onResult: (String?) -> Unit) =
    submitReport(1, reason, "ai", "", listOf(question, reply).filter { it.isNotBlank() }.joinToString("\n\n"), details, onResult)

/** The narration settings. */
object NarrationPrefs {
    /** Narration speaks the cleaned text (SpeechText.normalize); on unless turned off. */
    fun cleanTextEnabled(): Boolean {
        val context = PlaybackController.appContext ?: return true
        return context.applicationContext.getSharedPreferences("narration", Context.MODE_PRIVATE).getBoolean("clean_text", true)
    }
}

/** Rewrites the named stressors (NAMED_STRESSORS, read back by AppViewModel.parseStressors) with [change] applied. */
private fun AppViewModel.editStressors(change: (List<NamedStressor>) -> List<NamedStressor>) {
    viewModelScope.launch {
        dataStore.edit { prefs: MutablePreferences ->
            val list = change(AppViewModel.parseStressors(this@editStressors, prefs[PrefKeys.NAMED_STRESSORS] ?: "[]"))
            prefs[PrefKeys.NAMED_STRESSORS] = JSONArray(
                list.map { JSONObject().put("loggedMs", it.loggedMs).put("id", it.id).put("text", it.text) }
            ).toString()
        }
    }
}

/** What weighs on the user today, told to the coach: kept as a named stressor, newest last. */
fun AppViewModel.sendCoachNote(note: String) =
    editStressors { it + NamedStressor(System.currentTimeMillis(), UUID.randomUUID().toString(), note.trim()) }

fun AppViewModel.removeStressor(stressor: NamedStressor) = editStressors { list -> list.filter { it.id != stressor.id } }
