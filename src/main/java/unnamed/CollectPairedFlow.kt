/*
 * Collects a repository callback flow for the pair and uid; upstream errors go to a handler,
 * emissions to a collector given the pair id.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch

internal suspend fun collectPairedFlow(
    viewModel: AppViewModel,
    pairId: String,
    uid: String,
) {
    val r = viewModel.repository
    val pairedFlow = callbackFlow(PairMemberListener(r, pairId, uid, null))
    pairedFlow.catch(FlowErrorHandler(3, 3, null))
        .collect(AppStateCollector(viewModel, pairId, 4))
}
