/*
 * Runs receiver work for up to 9 seconds, then finishes the pending broadcast even after a timeout
 * or exception.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import kotlinx.coroutines.withTimeoutOrNull

suspend fun finishAfterTimeoutJob(result: BroadcastReceiver.PendingResult, context: Context) {
    try {
        withTimeoutOrNull(9_000) { runReceiverWork(context) }
    } finally {
        result.finish()
    }
}
