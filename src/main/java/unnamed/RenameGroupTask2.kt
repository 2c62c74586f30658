/*
 * Renames a reading group through the repository and shows a message on failure, while letting
 * cancellation propagate.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import java.util.concurrent.CancellationException

suspend fun renameGroupTask2(viewModel: AppViewModel, oldName: String, newName: String) {
    try {
        viewModel.repository2.setReadingGroupName(oldName, newName)
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        viewModel.showMessage("Couldn't rename it right now.")
    }
}
