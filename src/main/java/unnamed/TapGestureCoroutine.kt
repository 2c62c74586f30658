/*
 * Listens for taps on the pointer scope until cancelled. Double taps go to a handler built over
 * the press state, and single taps to one built over the tap state.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun tapGestureCoroutine(
    pointerScope: PointerInputScope,
    onPressState: State<Any>,
    onTapState: State<Any>
) {
    pointerScope.detectTapGestures(
        onDoubleTap = UiStateLambda(onPressState, 4),
        onTap = UiStateLambda(onTapState, 5)
    )
}
