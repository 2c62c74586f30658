/*
 * Launches buddy collection for the visitor, plus care-flow collection when refreshFlag is set;
 * otherwise it sets the challenge tab at once, without waiting for the launched work.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun updateAccess(scope: CoroutineScope, viewModel: AppViewModel, visitorId: String, realEmail: String, refreshFlag: Boolean) {
    scope.launch { collectBuddies(viewModel, visitorId, realEmail, refreshFlag) }
    if (refreshFlag) {
        scope.launch { collectCareFlow(viewModel, visitorId) }
    } else {
        viewModel.challengeState.update { c -> c.copy(active = YapMenu.Tab) }
    }
}
