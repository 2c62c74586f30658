package unnamed

import com.alvalio.app.data.AppViewModel
import java.util.concurrent.CancellationException

/**
 * Ends an open live session. A failure only shows a message.
 */
internal suspend fun AppViewModel.endSessionCoroutine(sessionId: String) {
    try {
        repository2.endSession(sessionId, null)
    } catch (c: CancellationException) {
        throw c
    } catch (e: Exception) {
        showMessage("Couldn't end it right now.")
    }
}
