// Names the About-you page, the AI report link, the narration player, the walk tab and the Vitality screen use, and the few pieces they need.
package unnamed

import android.content.Context
import com.alvalio.app.data.AppViewModel

/** A check-in's sleep rating ("great", "okay" or "poor"), kept in its note (as the health summary reads it). */
val CheckIn2.sleepQuality: String get() = note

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
