/*
 * Removes one item for a user through the view model's repository, and turns any failure other
 * than cancellation into an error message.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class RemoveItemAction(
    private val viewModel: AppViewModel,
    private val userId: String,
    private val itemId: String
) {
    suspend operator fun CoroutineScope.invoke() {
        try {
            viewModel.repository2.removeItem(userId, itemId)
        } catch (e: CancellationException) {
            // Rethrown so the coroutine still stops instead of showing an error.
            throw e
        } catch (_: Exception) {
            viewModel.showError("Couldn't remove it right now.")
        }
    }
}
