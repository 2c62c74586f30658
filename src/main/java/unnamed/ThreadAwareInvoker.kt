package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class ThreadAwareInvoker(private val owner: FlagHolder2, private val block: suspend (CoroutineScope) -> Any?) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(coroutineScope: CoroutineScope): Any? {
        // When isEnabled is true, block never runs and null is returned.
        if (owner.isEnabled()) return null
        // Run directly when already on the RTC thread, otherwise hop onto its dispatcher.
        return if (Thread.currentThread().name.startsWith("LK_RTC_THREAD", false)) {
            block(coroutineScope)
        } else {
            // Suspends until the dispatched block finishes and returns its result.
            coroutineScope.async(RtcDispatcher.dispatcher, block = GatedBlock(owner, block)).await()
        }
    }
}
