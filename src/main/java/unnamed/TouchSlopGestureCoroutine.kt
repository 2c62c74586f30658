/*
 * Runs MapGestureHandler's handleGestures once for each gesture. It passes in the platform touch
 * slop and the shared drag, press-count and scroll states, so their values carry over from one
 * gesture to the next.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.touchSlopGesture(
    dragOffset: MutableFloatState,
    pressedCount: MutableIntState,
    scrollOffset: MutableFloatState
) {
    val t = viewConfiguration.touchSlop
    awaitEachGesture { with(MapGestureHandler(t, dragOffset, pressedCount, scrollOffset)) { handleGestures() } }
}
