/*
 * Acts as a zero-argument callback that, depending on kind, sets three Compose states and then
 * launches a coroutine in the given scope.
 */
package unnamed

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StateResetAction(
    private val scope: CoroutineScope,
    private val busyState: MutableState<Boolean>,
    private val valueState: MutableState<Boolean?>,
    private val errorState: MutableState<Any?>,
    private val kind: Int
) : Function0<Unit> {
    override operator fun invoke() {
        when (kind) {
            // The states are assigned before launch, so EndStreakCoroutine starts with busy
            // already false and value already true.
            0 -> {
                busyState.value = false
                valueState.value = true
                scope.launch(block = EndStreakCoroutine(valueState, errorState))
            }

            else -> {
                // Any kind other than 0 marks busy and clears value, then passes all three states
                // to CheckoutCodeLoader.
                busyState.value = true
                valueState.value = null
                scope.launch(block = CheckoutCodeLoader(errorState, valueState, busyState))
            }
        }
    }
}
