/*
 * Runs the worker's remote work and hands on either its result or any thrown error.
 */
package unnamed

import androidx.work.multiprocess.RemoteCoroutineWorker

internal suspend fun RemoteCoroutineWorker.runRemoteWork() {
    try {
        val result = doRemoteWork()
        // An error while handing on the result goes to the same call as work failures.
        try { U.j(result) } catch (t: Throwable) { U.k(t) }
    } catch (t: Throwable) {
        U.k(t)
    }
}
