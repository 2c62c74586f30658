/*
 * Runs an import for the request, turns any exception into a generic no-changes message, then
 * clears loading and shows the resulting message.
 */
package unnamed

import androidx.compose.runtime.MutableState
import unnamed.`import` as importRecords
import com.alvalio.app.data.AppViewModel

private suspend fun submitAction(viewModel: AppViewModel, input: ImportRequest, loading: MutableState<Boolean>, errorMessage: MutableState<String?>) {
    val message = try {
        importRecords(viewModel, input)
    } catch (e: Exception) {
        "Something went wrong and nothing was changed. Please try again."
    }
    loading.value = false
    errorMessage.value = message
}
