/*
 * Under the primitive's mutex, resumes the continuation at once with the stored error as its
 * result if one is set; otherwise adds it to the waiter list.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.sync.Mutex

suspend fun resumeWhenUnlocked(primitive: MetadataBuilder, continuation: CancellableContinuation<Any?>) {
    val mutex = primitive.mutex as Mutex
    mutex.lock()
    val error = primitive.error
    if (error != null) {
        mutex.unlock()
        continuation.resumeWith(Result.success(error))
    } else {
        (primitive.waiters as ArrayList<Any?>).add(continuation)
        mutex.unlock()
    }
}
