/*
 * Joins the group by invite through the repository with the given ids, token, name and email, then
 * shows a banner whose text reports success or failure.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import java.util.concurrent.CancellationException

class RemoveInviteCode(
    private val viewModel: AppViewModel,
    private val familyId: String,
    private val memberId: String,
    private val userId: String,
    private val token: String,
    private val name: String,
    private val email: String
) {
    suspend operator fun invoke() {
        val ok = try {
            viewModel.repository.joinGroupByInvite(familyId, memberId, userId, token, name, email)
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            false
        }
        viewModel.toastMessage(
            BannerMessage(
                message = if (ok) "Removed. There's a new invite code." else "Couldn't remove them. Check your connection and try again.",
                emoji = if (ok) "✅" else "⚠️",
                isError = false
            )
        )
    }
}
