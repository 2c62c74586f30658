/*
 * Holds small helpers for blocker settings, border drawing and stored timestamps. The blocker
 * functions are pure: each takes a BlockerState and returns a new copy, and saving that copy is
 * left to the caller.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.MutablePreferences

object MultiCaseAction {
    fun timeAt(index: Int, time: Long) = StepCredit.shift(index, time)

    /**
     * A value earlier than now counts as expired. A value equal to now does not.
     */
    fun isExpired(entry: Map.Entry<*, Long>, now: Long): Boolean = entry.value < now

    /**
     * Confirms the waiting settings change once its waiting period has passed.
     */
    fun confirmPendingChange(state: BlockerState, now: Long): Pair<BlockerState, ConfirmResult> {
        val settings = state.settings.refreshed(now)
        val pending = settings.pending
        val result: ConfirmResult = if (pending == null) {
            ConfirmRejected(settings, "There is no change waiting.")
        } else {
            val confirmableAt = pending.confirmableAt
            // For example, if confirmableAt is 10,000 and now is 7,000, the change is rejected
            // with 3,000 left to format.
            if (now < confirmableAt) {
                ConfirmRejected(
                    settings,
                    "Not yet. This change can be confirmed in ${formatDuration(confirmableAt - now)}."
                )
            } else {
                // Applying the change clears pending, so a repeat call finds no change waiting.
                ConfirmAccepted(settings.applyChange(pending.change).copy(pending = null))
            }
        }
        // The state is updated even on rejection, so it keeps the refreshed settings.
        val updated = state.copy(settings = result.settings)
        return Pair(updated, result)
    }

    fun drawBottomBorder(scope: DrawScope, color: Color) {
        with(scope) {
            // The line runs along the bottom edge at 25% opacity and is 1 dp thick.
            drawLine(
                color.copy(alpha = 0.25f),
                Offset(0f, size.height),
                Offset(size.width, size.height),
                1.dp.toPx()
            )
        }
    }

    fun storeTimestamp(preferences: MutablePreferences, time: Long): Any? {
        preferences[HeartBeatStore.fireGlobalKey] = time
        return null
    }

    fun drawTopBorder(scope: DrawScope, color: Color) {
        with(scope) {
            drawRect(color, size = Size(size.width, 1.dp.toPx()))
        }
    }

    fun lockSettings(state: BlockerState, time: Long): BlockerState {
        val settings = state.settings
        // Disabled settings are returned unchanged, so only enabled settings get locked and
        // timestamped.
        return state.copy(
            settings = if (settings.enabled) settings.copy(locked = true, lockedAt = time) else settings
        )
    }
}
