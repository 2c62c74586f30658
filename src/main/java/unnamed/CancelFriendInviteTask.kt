/*
 * Ends a friend link on the server and posts a result message. A pending friend's invite is
 * cancelled with its code; otherwise the member is removed. Cancellation is rethrown, and any
 * other failure posts a retry message.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import java.util.concurrent.CancellationException

suspend fun cancelFriendInvite(friend: FriendStreak, viewModel: AppViewModel, friendId: String) {
    try {
        if (friend.isPending) viewModel.repository2.cancelInvite(friendId, friend.id, friend.inviteCode)
        else viewModel.repository2.removeHabitCircleMember(friendId, friend.id)
        viewModel.postMessage(
            when {
                // Branch order matters: a pending invite that has a code gets this message even if
                // `isRemoved` is also set.
                friend.inviteCode.hasText() && friend.isPending -> "Invite canceled. That code no longer works."
                friend.isRemoved    -> "Removed."
                else -> "Friend streak ended."
            }
        )
    } catch (e: CancellationException) { throw e } catch (e: Exception) {
        viewModel.postMessage("Couldn't cancel right now. Check your connection and try again.")
    }
}
