/*
 * Verifies the entered ID and password with AccountVault, shows an ErrorResult's message as a hint
 * or publishes any other outcome as the flow state, then clears the busy flag.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

suspend fun loadResultCoroutine(
    context: Context,
    idState: MutableState<String>,
    pwState: MutableState<String>,
    hintState: MutableState<String>,
    dispatcher: MutableState<FlowState?>,
    busyWatch: MutableState<Boolean>,
) {
    val id   = idState.value
    val pwd  = pwState.value
    val outcome = AccountVault.verifyAccount(context, id, pwd)
    when (outcome) {
        is ErrorResult -> hintState.value = outcome.message
        else                     -> dispatcher.value = outcome
    }
    busyWatch.value = false
}
