/*
 * Saves the new display name through the repository and then calls redeemCode with an empty code.
 * Any failure except cancellation shows a short message instead.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import java.util.concurrent.CancellationException

suspend fun SettingUpdater(viewModel: AppViewModel, text: String) {
    try {
        val repository = viewModel.repository
        repository.updateDisplayName(text, "")
        viewModel.redeemCode("", false)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        viewModel.showMessage("Couldn't change that right now.")
    }
}
