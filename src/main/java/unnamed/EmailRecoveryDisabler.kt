/*
 * Asks RecoveryApi to disable email recovery and turns the returned Result into a success or error
 * message. It then reloads the recovery state and clears the loading flag, in that order.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

/** Turns email recovery off and refreshes the shown recovery state. */
class EmailRecoveryDisabler(
    private val context: Context,
    private val recoveryState: MutableState<RecoveryState>,
    private val messageStateOut: MutableState<String>,
    private val loadingState: MutableState<Boolean>
) {
    suspend fun disable() {
        // A missing address is sent as an empty string rather than skipping the call.
        val email = recoveryState.value.email ?: ""
        val outcome = RecoveryApi.disable(context, email)
        val error = outcome.exceptionOrNull()
        messageStateOut.value = if (error == null) "Email recovery is off."
            else error.message ?: "Couldn't turn it off."
        recoveryState.value = RecoveryApi.loadState(context)
        loadingState.value = false
    }
}
