/*
 * Asks repository2 to remove the code from the duel queue, ignoring any exception.
 */
package unnamed

import com.alvalio.app.data.AppViewModel

internal suspend fun AppViewModel.sendRelay(code: String) {
    try {
        repository2.removeFromDuelQueue(code)
    } catch (e: Exception) {
        // Failures are ignored.
    }
}
