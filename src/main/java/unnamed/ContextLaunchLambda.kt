/*
 * Coroutine body that loads temperatures with the stored context, action and state; the scope
 * argument is unused.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ContextLaunchLambda(private val context: Context, private val action: (Any?, Any?) -> Any?, private val state: MutableState<*>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadTemperatures(context, action, state)
    }
}
