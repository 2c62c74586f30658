/*
 * Sends the checkout e-mail on the IO dispatcher, turns any exception into a FailedState, then
 * updates preferences and UI state from the result.
 */
package unnamed

import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/** Sends the checkout e-mail; on success stores the address, on failure shows the error message. */
suspend fun sendEmailAction(viewModel: AppViewModel, invite: PricingLineUpdate, sendCopy: Boolean, email: String) {
    val wantsWalk = viewModel.uiState.value.user.contentMode.isEnabled()
    val result = try {
        withContext(Dispatchers.IO) { sendCheckoutEmail(invite.id, wantsWalk, sendCopy, email) }
    } catch (e: CancellationException) {
        // Rethrown first, because the general Exception branch would otherwise turn cancellation
        // into an error message.
        throw e
    } catch (e: Exception) {
        FailedState("Couldn't send the email. Try again in a moment.")
    }
    when (result) {
        is SuccessState -> { viewModel.dataStore.edit { it[userPlatformKey] = "custom"; it[userCheckoutEmailKey] = email }
            // A blank email in the result falls back to the typed address; a null playCheckout
            // stays null.
            viewModel.uiState.update { it.copy(isSendingEmail = false, playCheckout = it.playCheckout?.copy(email = result.email.ifBlank { email })) } }
        is FailedState -> viewModel.uiState.update { it.copy(isSendingEmail = false, errorMessage = result.message) }
    }
}
