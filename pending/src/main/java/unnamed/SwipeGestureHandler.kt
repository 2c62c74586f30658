/*
 * Connects horizontal drag detection to two shared refs, an int counter and a float cursor, which
 * the drag-start and drag handlers both mutate so that state carries across events. The item count
 * is read once when the handler starts, so later changes to the list in state are not seen by this
 * gesture loop.
 */
package unnamed

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref

// Horizontal swipe that moves pageIndex across the items in state.
suspend fun PointerInputScope.swipeGestureHandler(
    state: MutableState<List<*>?>,
    pageIndex: MutableIntState,
    swipeDistance: Float,
) {
    // A null list counts as zero items.
    val count = state.value?.size ?: 0
    val counter = Ref.IntRef()
    val cursor = Ref.FloatRef()
    val onDragStart = ActionLambda(counter, cursor, pageIndex, 7)
    val onDrag = HorizontalDragHandler(cursor, counter, swipeDistance, count, pageIndex)
    detectHorizontalDragGestures(
        onDragStart = onDragStart,
        onHorizontalDrag = onDrag,
    )
}
