package unnamed

import kotlinx.coroutines.CoroutineScope

/** The block ThreadAwareInvoker runs on the RTC dispatcher: [gatedBlock] over the owner's flag. */
class GatedBlock(private val owner: FlagHolder2, private val block: suspend (CoroutineScope) -> Any?) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(coroutineScope: CoroutineScope): Any? = gatedBlock(owner, coroutineScope, block)
}
