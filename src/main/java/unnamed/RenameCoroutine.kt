/*
 * Sets the user's church name and shows a message instead of throwing on failure.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import java.util.concurrent.CancellationException

private suspend fun renameCoroutine(vm: AppViewModel, uid: String, name: String) {
    // Cancellation is rethrown rather than reported as a failure.
    try { vm.repository.setChurchName(uid, name) }
    catch (e: CancellationException) { throw e } catch (e: Exception) { vm.showMessage("Couldn't rename it right now.") }
}
