/*
 * Checks the entered email and password through AccountVault and writes the outcome into Compose
 * state. An ErrorResult's message goes to the error state, and any other result becomes the flow
 * result.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

class SignInStateUpdater(
    private val context: Context,
    private val emailState: MutableState<String>,
    private val passwordState: MutableState<String>,
    private val errorMessageState: MutableState<String?>,
    private val resultState: MutableState<FlowState>,
    private val loadingState: MutableState<Boolean>
) {
    suspend fun run() {
        val result = AccountVault.verifyAccount(
            context,
            emailState.value,
            passwordState.value
        )
        if (result is ErrorResult) {
            val message = result.message
            errorMessageState.value = message
        } else {
            resultState.value = result
        }
        // Cleared on both branches, so loading stops either way.
        loadingState.value = false
    }
}
