package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

class DeferredRestartAction(
    val jobRef: JobRef,
    val scope: CoroutineScope,
    val delayMillis: Long,
    val block: suspend (Any?) -> Unit
) : (Any?) -> Unit {
    /**
     * Only the last call within delayMillis reaches block, because each call cancels the pending
     * one.
     */
    override fun invoke(seconds: Any?) {
        // Cancel the pending run before scheduling a new delayed one
        jobRef.deferred?.cancel()
        jobRef.deferred = scope.async {
            delay(delayMillis)
            block(seconds)
        }
    }
}
