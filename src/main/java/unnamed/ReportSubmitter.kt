/*
 * Submits a content report and passes the callback null on success or a user-facing message on
 * failure.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CancellationException

internal class ReportSubmitter(
    private val model: AppViewModel,
    private val reportData: Map<String, Any?>,
    private val callback: (String?) -> Unit
) {
    suspend fun submit() {
        val errorMessage = try {
            model.repository2.submitContentReport(reportData)
            null
        } catch (error: CancellationException) {
            // Cancellation is rethrown so it is not reported as a send failure.
            throw error
        } catch (error: Exception) {
            "Couldn't send the report. Check your connection and try again."
        }
        callback(errorMessage)
    }
}
