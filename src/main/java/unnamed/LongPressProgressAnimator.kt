/*
 * Drives hold-to-confirm progress from 0 to 1 over 1.5 seconds by polling wall-clock time about
 * every 30 ms. At full progress it fires one long-press haptic, calls onComplete and returns.
 * Cancellation during delay stops it without calling onComplete.
 */
package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import kotlinx.coroutines.delay

// Fills the progress over the hold duration and calls onComplete at 100%.
suspend fun longPressProgressAnimator(
    haptics: HapticFeedback,
    onComplete: () -> Unit,
    progress: MutableFloatState,
) {
    val durationMs = 1500L
    val start = System.currentTimeMillis()
    while (true) {
        val pct =
            ((System.currentTimeMillis() - start).toFloat() / durationMs).coerceIn(0f, 1f)
        val p = pct
        progress.floatValue = p
        if (p >= 1f) {
            haptics.performHapticFeedback(HapticFeedbackType.LongPress)
            onComplete()
            return
        }
        delay(30)
    }
}
