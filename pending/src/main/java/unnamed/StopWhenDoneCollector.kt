/*
 * Collects a flow until it emits true, then cancels the given scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.takeWhile

suspend fun stopWhenDoneCollector(
    flow: StateFlowMapper,
    scope: CoroutineScope
) {
    flow.takeWhile {
        // A null value counts as not done, so collection keeps going.
        !(it ?: return@takeWhile true)
    }.collect()
    // The scope is also cancelled if the flow completes without ever emitting true.
    scope.cancel(cause = null)
}
