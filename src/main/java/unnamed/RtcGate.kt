package unnamed

import kotlinx.coroutines.CoroutineScope

// For the bundled copy of LiveKit's RTC thread utilities (ThreadAwareInvoker, its
// launchBlockingOnRTCThread): the gate is the copy of LiveKit's thread token, FlagHolder2.
typealias RtcGate = FlagHolder2

/** The block ThreadAwareInvoker runs on the RTC dispatcher: [gatedBlock] over the owner's flag. */
class GatedBlock(private val owner: RtcGate, private val block: suspend (CoroutineScope) -> Any?) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(coroutineScope: CoroutineScope): Any? = gatedBlock(owner, coroutineScope, block)
}
