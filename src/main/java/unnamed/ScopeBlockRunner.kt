/*
 * Runs the given suspending block with the receiving scope and discards the block's result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.blockRunner(block: suspend CoroutineScope.() -> Any?) {
    block()
}
