/*
 * Creates a circle through the repository, then sets the view model's search query to the new id
 * and posts a message with its invite code.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CancellationException

suspend fun CreateCircleTask(viewModel: AppViewModel, name: String, detail: String, circleLabel: String) {
    try {
        val (id, code) = viewModel.repository2.createCycleCircle(
            name,
            detail,
            if (StringUtils.isBlank(circleLabel)) "Our Circle" else circleLabel
        )
        viewModel.setSearchQuery(id)
        viewModel.messages(RewardEvent(0, "Circle created — invite code $code", "💗", true, 1))
    } catch (c: CancellationException) {
        // Rethrown so that cancelling the coroutine is not reported as a connection error.
        throw c
    } catch (t: Exception) {
        viewModel.showError("Couldn't create it right now. Check your connection and try again.")
    }
}
