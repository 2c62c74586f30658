/*
 * Removes a member from a habit circle on the server, then clears the local circle state. If
 * either step throws, it shows a connection message instead.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.update

suspend fun leaveGroup(viewModel: AppViewModel, memberId: String, groupId: String) {
    try {
        viewModel.repository2.removeHabitCircleMember(memberId, groupId)
    } catch (e: Exception) { viewModel.setStatusText("Couldn't leave right now. Check your connection."); return }
    try {
        // The sync job is cancelled only when the tracked digest belongs to this group.
        if (viewModel.lastDigest == groupId) { viewModel.syncJob3?.cancel(); viewModel.lastDigest = "" }
        viewModel.circlesState.update { it.copy(code = "", membersW = emptyMap(), digests = emptyList(), nudges = emptyList()) }
    } catch (e: Exception) {
        viewModel.setStatusText("Couldn't leave right now. Check your connection.")
    }
}
