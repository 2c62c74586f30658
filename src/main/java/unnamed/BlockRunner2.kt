/*
 * Calls the given suspending block directly in the caller's coroutine.
 */
package unnamed

private suspend fun runBlock(block: suspend () -> Unit) = block()
