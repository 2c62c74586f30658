/*
 * Detects taps, giving haptic feedback and a pressed state on each press, and calls onTap only
 * when the press ends in a release.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.PointerInputScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun PointerInputScope.handleTaps(scope: CoroutineScope, haptics: HapticFeedback, onTap: () -> Unit, pressProgress: MutableFloatState)  {
    // pressProgress is 1 while pressed and returns to 0 on release or cancellation;
    // tryAwaitRelease is false on cancellation, so onTap is then skipped.
    detectTapGestures(
        onPress = {
            haptics.performHapticFeedback(HapticFeedbackType.LongPress)
            pressProgress.floatValue = 1f
            val released = tryAwaitRelease()
            scope.launch { pressProgress.floatValue = 0f }
            if (released) onTap()
        }
    )
}
