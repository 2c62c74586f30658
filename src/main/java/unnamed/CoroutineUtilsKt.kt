package unnamed

import java.util.concurrent.CancellationException
import kotlin.time.Duration
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

/**
 * Rethrows the exception if it is a CancellationException, ensuring proper structured coroutine cancellation.
 */
fun Throwable.rethrowIfCancellation() {
    // Only cancellation is rethrown; any other Throwable returns normally, so the caller decides
    // how to handle it.
    if (this is CancellationException) {
        throw this
    }
}

/**
 * Runs the given suspending block with a timeout. If the operation times out, throws an InternalException.
 */
suspend fun <T> runWithTimeout(timeout: Duration, block: suspend () -> T): T {
    return try {
        withTimeout(timeout) {
            block()
        }
    } catch (e: TimeoutCancellationException) {
        throw InternalException(e)
    }
}
