/*
 * Measures one child and reports its width together with its height reduced by topInset dp.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

class TopInsetMeasurePolicy(val topInset: Float) : Function3<Any?, Any?, Any?, Any?> {
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val scope = p1 as MeasureScope
        val placeable = (p2 as Measurable).measure(p3 as Constraints)
        // measured height minus the inset, never below zero
        val height = placeable.height - with(scope) { Dp(topInset).roundToPx() }
        return scope.layout(placeable.width, if (height < 0) 0 else height, placementBlock = PlacementLambda(placeable, 13))
    }
}
