/*
 * Coroutine scope over the given context; closing it cancels that context and so its coroutines.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class CloseableScope(private val context: CoroutineContext) : AutoCloseable, CoroutineScope {
    override val coroutineContext: CoroutineContext = this.context

    override fun close() {
        context.cancel()
    }
}
