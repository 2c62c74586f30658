/*
 * Launches one of two recovery jobs on scope, chosen by index. Index 0 checks a guard, marks
 * loading, clears input and starts SendCodeJob. Any other index sets loading to false and input to
 * true with no guard, then starts EmailRecoveryDisabler, so every call launches a new job.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AuthLaunchAction(
    val scope: CoroutineScope,
    val loading: MutableState<Boolean>,
    val input: MutableState<Any?>,
    val context: Context,
    val state: MutableState<Any?>,
    val error: MutableState<Any?>,
    val index: Int,
) : ActionCallback2 {

    override operator fun invoke() {
        when (index) {
            0 -> {
                if (RecoveryUi.isSendingCode(loading)) return
                loading.value = true
                input.value = ""
                scope.launch {
                    SendCodeJob(context, state, error, input, loading).run()
                }
            }
            else -> {
                loading.value = false
                input.value = true
                scope.launch {
                    EmailRecoveryDisabler(context, state, error, input).run()
                }
            }
        }
    }
}
