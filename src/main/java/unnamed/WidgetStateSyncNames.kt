// ConditionalDispatchJob's call of WidgetStateSync by context and state: runs the compiled step.
package unnamed

import android.content.Context
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/** Saves the weekly report line built from the state (WidgetStateSync, which swallows its own failures). */
@Suppress("UNCHECKED_CAST")
suspend fun WidgetStateSync(context: Context, state: State<*>) {
    coroutineScope(WidgetStateSync(null, context, state) as suspend CoroutineScope.() -> Unit)
}
