/*
 * Packages a launch choice as a no-argument function. Invoking it starts one coroutine in the
 * given scope, picks the suspend routine by kind, and passes the context and request to it.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchActionFactory(
    val scope: CoroutineScope,
    val context: Context,
    val request: ActionRequest,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        // Kinds 0 to 4 each select a fixed routine, and any other value, including negatives,
        // falls to CategorySyncer. Each call launches a new coroutine and returns without waiting
        // for it.
        when (kind) {
            0 -> scope.launch { ContextFetchSuspend(context, request) }
            1 -> scope.launch { CacheClearJob(context, request) }
            2 -> scope.launch { SleepModeApplier(context, request) }
            3 -> scope.launch { SendMessageCoroutine2(context, request) }
            4 -> scope.launch { SleepModeCoroutine(context, request) }
            else -> scope.launch { CategorySyncer(context, request) }
        }
    }
}
