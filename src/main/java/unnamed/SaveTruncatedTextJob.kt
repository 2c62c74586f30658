/*
 * Saves the trimmed text, passed through StringUtils.truncate with 300, as answered under the key,
 * and quietly ignores ordinary failures.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CancellationException

internal suspend fun saveTruncatedTextJob(viewModel: AppViewModel, key: String, text: String) {
    try {
        viewModel.repository2.setTestimonyAnswered(
            key,
            StringUtils.truncate(300, text.trim()),
            true
        )
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine still stops.
        throw e
    } catch (e: Exception) {}
}
