/*
 * Drives a press gesture: it starts the long-press progress animator on press and waits for
 * release or gesture cancellation. It then cancels the animator and resets progress to zero.
 */
package unnamed

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.hapticfeedback.HapticFeedback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PressFeedbackHandler(
    val scope: CoroutineScope,
    val haptics: HapticFeedback,
    val action: () -> Unit,
    val pressProgress: MutableFloatState
) {

    suspend fun invoke(gestureScope: PressGestureScope, where: Offset) {
        gestureScope.handlePress(where, action)
    }

    private suspend fun PressGestureScope.handlePress(where: Offset, action: () -> Unit) {
        val progressAndAction = scope.launch {
            LongPressProgressAnimator(haptics, action,pressProgress).run()
        }
        tryAwaitRelease()
        // The animator runs in the outer scope, not the gesture scope, so it must be cancelled
        // explicitly or it would outlive the press.
        progressAndAction.cancel()
        pressProgress.floatValue = 0f
    }
}
