/*
 * Sends a check-in message through PartnerSync and writes a status line into statusState for each
 * result. On success it can also clear the input field.
 */
package unnamed

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

class SendFeedbackCoroutine(
    private val repository: PartnerPending,
    private val message: String,
    private val clearOnSuccess: Boolean,
    private val inputState: MutableState<String>,
    private val statusState: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The when has no else branch, so it covers every CheckInResult value; adding a value
        // breaks compilation here.
        val statusText = when (PartnerSync.sendCheckIn(repository, message)) {
            CheckInResult.SENT -> {
                // The input is cleared before the status is written, and only when the send
                // succeeded.
                if (clearOnSuccess) inputState.value = ""
                "Sent."
            }
            CheckInResult.ALREADY_SENT -> "You've already sent one of these this hour. Try again a little later."
            CheckInResult.FAILED -> "Couldn't send. Check your connection and try again."
        }
        statusState.value = statusText
    }
}
