package unnamed

import androidx.work.CoroutineWorker

/**
 * Runs a [CoroutineWorker]'s `doWork()` and completes its future with the result, or with the
 * failure if `doWork()` throws.
 */
internal suspend fun runDoWork(worker: CoroutineWorker) {
    // Catching Throwable means errors too fail the future rather than leaving it unset.
    try {
        val result = worker.doWork()
        worker.future.set(result)
    } catch (t: Throwable) {
        worker.future.setException(t)
    }
}
