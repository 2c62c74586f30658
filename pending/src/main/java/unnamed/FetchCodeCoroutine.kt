/*
 * Fetches a checkout code for a gift-code product on the IO dispatcher, then writes either the
 * code or an error message into the UI state, clearing livingFaithLoading in both cases.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun AppViewModel.fetchCode(product: GiftCodeProduct) {
    // faithMode is read once, before the request, so the request carries the value current at call
    // time.
    val faithMode = _uiState.value.user.faithMode.isEnabled()
    val result: CallResult<CheckoutCodeResponse> = try {
        withContext(Dispatchers.IO) {
            AlvaLioClient.fetchCodeFor(
                CheckoutCodeRequest(productId = product.id, faithMode = faithMode)
            )
        }
    } catch (ce: CancellationException) {
        // Cancellation is rethrown so the coroutine still stops; any other exception becomes a
        // Failure with a user-facing message.
        throw ce
    } catch (t: Exception) {
        CallResult.Failure("Couldn't get a code. Try again in a moment.")
    }
    // Atomic update via _uiState.
    _uiState.update {
        when (result) {
            is CallResult.Success -> it.copy(
                livingFaithLoading = false,
                playCheckout = result.value
            )
            is CallResult.Failure -> it.copy(
                livingFaithLoading = false,
                playCheckoutError = result.message
            )
        }
    }
}
