package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CoroutineScope

class SubmitReportAction(
    private val viewModel: AppViewModel,
    private val churchId: String,
    private val sermonDate: String,
    private val flag: Boolean
) {
    suspend operator fun CoroutineScope.invoke() {
        try {
            // Failures are ignored: no error is shown and the caller is not told.
            viewModel.repository2.saveTestimonyPrayer(churchId, sermonDate, flag)
        } catch (_: Exception) {}
    }
}
