package unnamed

import kotlinx.coroutines.delay

/** Waits [delayMillis], then runs [step] with [argument] and returns its result. */
internal class DelayedInvoke(
    private val delayMillis: Long,
    private val step: suspend (Any?) -> Any?,
    private val argument: Any?,
) {

    suspend fun run(): Any? {
        // Cancellation during the wait means step never runs.
        delay(delayMillis)
        return step(argument)
    }
}
