/*
 * Calls saveTestimonyPrayer on the view model's repository with the church id, sermon date and
 * flag, and reports failures through showError.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

class SubmitReportAction(
    private val viewModel: AppViewModel,
    private val churchId: String,
    private val sermonDate: String,
    private val flag: Boolean
) {
    suspend operator fun CoroutineScope.invoke() {
        try {
            // Cancellation is passed on; any other failure is shown as a save error.
            viewModel.repository2.saveTestimonyPrayer(churchId, sermonDate, flag)
        } catch (e: CancellationException) {
            // This clause must stay before the Exception clause, since CancellationException is
            // itself an Exception and would otherwise be shown as an error.
            throw e
        } catch (e: Exception) {
            viewModel.showError("Couldn't save that right now.")
        }
    }
}
