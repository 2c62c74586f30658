/*
 * Runs a transform-gesture handler for each pointer gesture, passing it the touch slop and the
 * zoom and offset callback states.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.touchGestureLoop(zoomFlow: State<Function1<Int, Unit>>, offsetFlow: State<TwoArgSuspendFunction>) {
    val touchSlop = viewConfiguration.touchSlop
    awaitEachGesture(TransformGestureCoroutine(touchSlop, offsetFlow, zoomFlow, null))
}
