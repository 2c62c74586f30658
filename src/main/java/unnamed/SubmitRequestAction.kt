/*
 * Sends the entered email and password through AccountVault, calls onSuccess or sets an error
 * message, and clears loadingState either way.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

suspend fun submitRequestAction(
    context: Context,
    emailState: MutableState<String>,
    passwordState: MutableState<String>,
    onSuccess: () -> Unit,
    errorMessageState: MutableState<String?>,
    loadingState: MutableState<Boolean>
) {
    val result = AccountVault.sendRequest(context, emailState.value, passwordState.value)
    val outcome = result.exceptionOrNull()
    if (outcome == null) {
        onSuccess()
    } else {
        // A failure without a message shows a generic retry prompt.
        errorMessageState.value = outcome.message ?: "Try again."
    }
    loadingState.value = false
}
