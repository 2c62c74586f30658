package unnamed

import kotlinx.coroutines.CoroutineScope

/** Runs [block] unless the flag holder is enabled, in which case the result is null. */
internal suspend fun <T> gatedBlock(
    context: FlagHolder2,
    coroutineScope: CoroutineScope,
    block: suspend CoroutineScope.() -> T,
): T? {
    // When enabled, block never runs; this null looks like a null result from block.
    if (context.isEnabled()) {
        return null
    }

    return block(coroutineScope)
}
