package unnamed

import android.content.Context
import unnamed.Baby as ActionCallback
import unnamed.BabyLogRepository as NetworkRunner

/**
 * Every report is recorded as a SLEEP event, whatever the action.
 */
suspend fun reportAction(context: Context, action: ActionCallback)
 {
    NetworkRunner.saveTimer(context, action.label, EventType.SLEEP, true)
}
