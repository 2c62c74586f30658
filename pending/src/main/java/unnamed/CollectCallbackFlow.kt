/*
 * Collects a callback flow over the repository and pair id, passing upstream errors to a catch
 * handler; suspends until it ends.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch

internal suspend fun collectCallbackFlow(
    viewModel: AppViewModel,
    pairId: String,
) {
    val r = viewModel.repository
    callbackFlow(PairSnapshotListener(r, pairId, null))
        .catch(CatchHandler(7, null, viewModel))
        .collect(UserStateCollector(11, viewModel))
}
