/*
 * Ends one session through the second repository and shows a message if it fails for any ordinary
 * reason.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import java.util.concurrent.CancellationException

private class EndSessionTask(private val viewModel: AppViewModel, private val sessionId: String, private val sessionToken: String) {
    suspend fun run() {
        try {
            viewModel.repository2.endSession(sessionId, sessionToken)
        } catch (cause: CancellationException) {
            // Cancellation is rethrown rather than reported, so the coroutine still stops.
            throw cause
        } catch (error: Exception) {
            viewModel.showMessage("Couldn't end it right now.")
        }
    }
}
