package unnamed

import com.alvalio.app.data.AppViewModel
import kotlin.coroutines.cancellation.CancellationException

suspend fun credentialSubmitTask(appViewModel: AppViewModel, first: String, second: String) {
    // The request is sent only when both values are non-blank; cancelPending runs even when it is
    // skipped or fails, but not when the calling coroutine is cancelled.
    if (!StringUtils.isBlank(first) && !StringUtils.isBlank(second)) {
        try {
            appViewModel.repository2.abandonDuel(first, second)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A failed request is ignored; the pending state is cleared either way.
        }
    }
    appViewModel.cancelPending()
}
