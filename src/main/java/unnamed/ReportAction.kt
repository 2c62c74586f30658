/*
 * Saves the action's label as a sleep timer through BabyLogRepository.
 */
package unnamed

import android.content.Context

suspend fun reportAction(context: Context, action: Baby)
 {
    BabyLogRepository.saveTimer(context, action.label, EventType.SLEEP, true)
}
