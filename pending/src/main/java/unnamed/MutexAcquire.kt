/*
 * Under the guard's mutex, either resumes the waiter at once with a stored result or queues it in
 * waiters for later.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex

private class MutexAcquire(private val guard: MetadataBuilder, private val continuation: ResultWaiter) {
    suspend operator fun invoke() {
        val mutex = guard.mutex as Mutex
        mutex.lock()
        val result = guard.result
        if (result != null) {
            mutex.unlock()
            continuation.resumeWith(result)
        } else {
            (guard.waiters as ArrayList<ResultWaiter>).add(continuation)
            mutex.unlock()
        }
    }
}
