/*
 * Runs block while holding mutex.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class WithLockCoroutine(private val mutex: Mutex, private val block: suspend CoroutineScope.() -> Unit) {
    suspend fun invoke() {
        // The nested coroutineScope keeps the lock held until all coroutines launched by block
        // complete.
        mutex.withLock { coroutineScope<Unit> { block() } }
    }
}
