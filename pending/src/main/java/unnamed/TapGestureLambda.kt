/*
 * Acts as a pointer-input block: each time it runs, it builds a SwitchLambda from the held states
 * and items and passes it to detectTapGestures as the tap handler.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

class TapGestureLambda(
    val dragX: MutableFloatState,
    val dragY: MutableFloatState,
    val zoom: MutableFloatState,
    val height: MutableFloatState,
    val index: MutableIntState,
    val selected: MutableState<*>,
    val items: List<*>
) : suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) {
        // The argument order differs from the constructor's, with index passed before height.
        val onTap = SwitchLambda(items, dragX, dragY, zoom, index, height, selected)
        scope.detectTapGestures(onTap = onTap)
    }
}
