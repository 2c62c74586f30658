package unnamed

import android.content.BroadcastReceiver
import android.content.Context

suspend fun broadcastWork(context: Context, pendingResult: BroadcastReceiver.PendingResult) {
    try {
        ScriptureWidget.updateWidget(context)
    } catch (e: Exception) {
        // A failed widget update is ignored; the broadcast still finishes.
    } finally {
        // finish() runs even on failure, so the pending broadcast is always completed.
        pendingResult.finish()
    }
}
