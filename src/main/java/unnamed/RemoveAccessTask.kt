/*
 * Revokes one user's access to a share. Cancellation is rethrown, while any other exception
 * becomes a short message instead of propagating.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import java.util.concurrent.CancellationException

suspend fun removeAccess(
    viewModel: AppViewModel,
    shareId:   String,
    userId:    String
) {
    try {
        viewModel.repository2.revokeAccess(shareId, userId)
    } catch (e: CancellationException) { throw e }
    catch (e: Exception) { viewModel.postMessage("Couldn't remove that right now.") }
}
