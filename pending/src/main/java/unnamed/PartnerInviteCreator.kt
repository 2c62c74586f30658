/*
 * Creates a partner link, saves a fresh salt under the link id in the hs_pairkeys preferences, and
 * marks the link as pending in editState. It then announces a share code that joins the server
 * code with the salt. Any failure other than cancellation ends in a user-facing error.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import com.google.firebase.firestore.FirebaseFirestoreException
import kotlinx.coroutines.flow.update
import java.util.concurrent.CancellationException

class PartnerInviteCreator(
    private val viewModel: AppViewModel,
    private val partnerId: String,
    private val nickname: String,
) {
    suspend fun create() {
        try {
            val (linkId, code) = viewModel.repository2.createPartnerLink(partnerId, nickname)
            val salt = PairingHelper.generateCode()
            // The salt is stored before the state update and the message, and apply updates the
            // in-memory preferences at once while writing to disk later.
            viewModel.appContext.applicationContext
                .getSharedPreferences("hs_pairkeys", 0)
                .edit()
                .putString(linkId, salt)
                .apply()
            viewModel.editState.update { it.copy(pendingLinkId = linkId, inviteError = null, isAdding = true) }
            viewModel.onPairLinkCreated(linkId)
            viewModel.messages(RewardEvent(0, "Share code ${PairingHelper.join(code, salt)} with your partner", "\uD83D\uDC9E", true, 1))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Only a Firestore PERMISSION_DENIED gets the server message; other exceptions yield a
            // null code and get the connection message.
            viewModel.showError((e as? FirebaseFirestoreException)?.code.let { if (it == FirebaseFirestoreException.Code.PERMISSION_DENIED) "The server didn't accept the invitation. Try again later." else "Couldn't create the invitation. Check your connection and try again." })
        }
    }
}
