/*
 * Runs the suspending block in the caller's coroutine and returns its result.
 */
package unnamed

internal suspend fun <T> blockSuspendRunner(block: suspend () -> T): T = block()
