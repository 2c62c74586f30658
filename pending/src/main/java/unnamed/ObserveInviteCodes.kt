/*
 * Builds a callback flow of invite codes from the repository for one code and collects each
 * emission into the view model, suspending while collection lasts.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.callbackFlow

class ObserveInviteCodes(
    private val viewModel: AppViewModel,
    private val code: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        callbackFlow(InviteCodesProducer(viewModel.repository, code, 20L))
            .collect(ViewModelCollector(15, viewModel))
    }
}
