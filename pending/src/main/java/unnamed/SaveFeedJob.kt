/*
 * Logs one nursing feed through the repository and turns any failure other than cancellation into
 * a user-facing error message.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import java.util.concurrent.CancellationException

/** Persist feed events through the repository. On error, surface an error message. */
suspend fun saveFeedJob(viewModel: AppViewModel, babyId: String, nursingSide: String, durationMinutes: Int) {
    try {
        viewModel.widgetRepository.logNursingFeed(babyId, nursingSide, durationMinutes)
    } catch (e: CancellationException) {
        // Rethrown so the calling coroutine still stops; the generic catch below would otherwise
        // swallow cancellation.
        throw e
    } catch (e: Exception) {
        viewModel.showError("Couldn't save that. Check your connection.")
    }
}
