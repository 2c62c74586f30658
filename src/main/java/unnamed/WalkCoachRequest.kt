/*
 * Asks the view model for a short coaching reply about one walk, using a fixed system prompt and
 * one user message built from the walk and the unit setting. A non-blank reply goes to a save job
 * on the IO dispatcher. A blank reply or any failure sets a coach message for the user instead,
 * and the flags flow is cleared at the end in every case.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Collections

suspend fun walkCoachRequest(
    viewModel: AppViewModel,
    walk: WalkRecord,
    profile: AppState,
    walkId: String
) {
    try {
        val copy = "You are the StrideWell walking coach: kind, specific, and brief. " +
            "You are given the facts of one walk. Write at most four sentences of plain " +
            "text, no lists, no markdown. Name one thing that went well and one concrete " +
            "thing to try next time. Never give medical advice; if anything sounds like " +
            "it needs a doctor, say so in one sentence.\n" +
            PromptTemplate.footer(false)
        val rawReply = viewModel.fetchReply(
            copy,
            Collections.singletonList(
                ChatMessage("w", "user", WalkReports.buildCoachingNote(walk, profile.settings.units)))
        )
        // Trimming first means a reply made only of whitespace counts as blank.
        val trim = (rawReply as String).trim().toString()
        if (!trim.isBlank()) {
            withContext(Dispatchers.IO,
                SavePrefJob(
                    null, viewModel.application, walkId, trim
                ))
        } else {
            viewModel.coachMessage.value = "The coach had nothing to add. Try again in a moment."
        }
    } catch (e: PlanException) {
        viewModel.coachMessage.value =
            e.message ?: "You're going a little fast. Try again in a minute."
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        viewModel.coachMessage.value =
            "The coach can't be reached right now. Your walk is saved; try again later."
    } finally {
        viewModel.flagsFlow.value = null
    }
}
