/*
 * Records the text as a tracked event through the repository and ignores any failure.
 */
package unnamed

import com.alvalio.app.data.AppViewModel

suspend fun ValueUpdateCoroutine(viewModel: AppViewModel, text: String) {
    try {
        val repository = viewModel.repository
        repository.trackEvent(text)
    } catch (e: Exception) {
    }
}
