/*
 * Removes a member from a group remotely and clears their mission. It then cancels the running
 * check job, drops the member and group selection from the shared partner state, and reports the
 * result.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

suspend fun AppViewModel.leaveGroup(groupId: String, nextPartnerId: String) {
    try {
        repository.removeFaithLeagueMember(groupId, nextPartnerId)
        MissionSyncManager.clearMission(app, nextPartnerId)
        checkJob?.cancel()
        partnerState.update { current ->
            current.copy(
                members = current.members.filterNot { it.keyId == nextPartnerId },
                selectedGroupId = "",
                selectedGroup = null,
                feed = emptyList(),
                leaderboard = emptyList(),
            )
        }
        // The first remaining member, if any, becomes the partner name; with none left it is not
        // changed.
        partnerState.value.members.firstOrNull()?.let { setPartnerName(it.keyId) }
        showMessage("You left the group.")
    } catch (cancelled: CancellationException) {
        // Rethrown so that coroutine cancellation is not reported as a connection failure.
        throw cancelled
    } catch (e: Exception) {
        showMessage("Couldn't leave right now. Check your connection.")
    }
}
