package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Runs [ListLoaderCoroutine] for [context] and [missingFeatures] with a 9 s timeout,
 * then finishes [result].
 *
 * @param result PendingResult for this broadcast - finish() is called even on timeout or failure.
 * @param missingFeatures List handed to [ListLoaderCoroutine].
 */
suspend fun runTimedReceiverJob(
    result: BroadcastReceiver.PendingResult,
    context: Context,
    missingFeatures: List<*>
) {
    try {
        // On timeout this yields null instead of throwing, so only the loader's own failures
        // propagate after finish().
        withTimeoutOrNull(9_000L, ListLoaderCoroutine(context, missingFeatures))
    } finally {
        result.finish()
    }
}
