/*
 * Sends a sign-in request built from the name, code and password states, then stores the outcome.
 * An error writes its message to the error state. Any other result goes into the result state, and
 * only the Idle result also calls onSuccess. Loading is cleared at the end in both cases.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class JoinRoomCoroutine(
    val context: Context,
    val onSuccess: (() -> Unit)?,
    val nameState: MutableState<String>,
    val codeState: MutableState<String>,
    val passwordState: MutableState<String>,
    val errorState: MutableState<String?>,
    val resultState: MutableState<FlowState?>,
    val loadingState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = AccountRepository.signInRequest(
            context,
            nameState.value,
            codeState.value,
            passwordState.value,
        )
        if (result is FlowState.Error) {
            errorState.value = result.message
        } else {
            val isIdle = result == FlowState.Idle
            resultState.value = result
            if (isIdle) {
                onSuccess?.invoke()
            }
        }
        loadingState.value = false
    }
}
