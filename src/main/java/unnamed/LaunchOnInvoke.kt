/*
 * Serves as a one-argument callback: kind 0 casts the argument to BabyEvent and launches
 * requestJob, and any other kind casts it to MomentDraft and launches dispatchAction, both in
 * scope. state is reset to null at once, without waiting for the launched work.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchOnInvoke(
    private val kind: Int,
    private val context: Context,
    private val state: MutableState<Any?>,
    private val scope: CoroutineScope,
) : (Any?) -> Unit {
    override fun invoke(e: Any?) {
        when (kind) {
            0 -> { val event = e as BabyEvent; scope.launch { requestJob(context, event) }; state.value = null }
            else -> { val draft = e as MomentDraft; scope.launch { dispatchAction(context, draft) }; state.value = null }
        }
    }
}
