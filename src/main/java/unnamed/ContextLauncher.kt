package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Turns a suspending [block] into a one-argument callback that launches it in
 * [scope] with the captured [context] and the callback's argument.
 */
fun <T> launchWithContext(
    scope: CoroutineScope,
    context: Context,
    block: suspend CoroutineScope.(Context, T) -> Unit,
): (T) -> Unit = { value -> scope.launch { block(context, value) } }
