/*
 * Runs worker.g and completes the completer's future, cast to SettableResultFuture, with the
 * result.
 */
package unnamed

import androidx.work.CoroutineWorker

class WorkResultDelivery(
    private val completer: JobResultFuture,
    private val worker: CoroutineWorker,
) {
    suspend fun deliver() {
        val result = worker.g()
        (completer.future as SettableResultFuture).set(result)
    }
}
