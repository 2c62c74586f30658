/*
 * Runs one join attempt and updates join state from its result: the returned id on success, a
 * cleared join status otherwise.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.update

suspend fun profileNameSync(
    viewModel: AppViewModel, ownerUid: String, partnerUid: String, token: String
) {
    val result = viewModel.attemptJoin(
        JoinRequest(viewModel, ownerUid, partnerUid, token, null)) as String?
    if (result != null) {
        // The id is stored in join state before onJoined is called with the same id.
        viewModel.joinState.update { it.copy(linkedId = result) }
        viewModel.onJoined(result)
    } else {
        viewModel.joinState.update { it.copy(joinStatus = null) }
    }
}
