/*
 * Exposes a coroutine context as a closeable scope, so that closing it cancels the context's job
 * and that job's children.
 */
package unnamed

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class CoroutineScopeHandle(private val job: CoroutineContext) : Closeable, CoroutineScope {
    override fun close() { job.cancel() }
    override val coroutineContext: CoroutineContext get() = job
}
