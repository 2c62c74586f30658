/*
 * Streams a partner's progress from repository2, starting at the date shiftDate returns for -6 and
 * partnerUid, into the view model under partnerUid; upstream errors are passed to
 * FlowErrorHandler.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch

class PairingObserver(
    private val viewModel: AppViewModel,
    private val partnerId: String,
    private val partnerUid: String,
) {
    suspend fun observe() {
        val repository = viewModel.repository2
        val since = JournalUtils.shiftDate(-6, partnerUid)
        callbackFlow(PartnerProgressProducer(repository, partnerId, since, null))
            .catch(FlowErrorHandler(3, 6, null))
            .collect(KeyedViewModelCollector(viewModel, partnerUid, 5))
    }
}
