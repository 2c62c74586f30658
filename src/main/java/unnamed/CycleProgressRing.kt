/*
 * Draws a ring onto a Compose draw scope, for use as a drawing lambda: first a full circle in the
 * track colour, then a round-capped arc in the progress colour whose sweep follows progress over
 * total.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

private class CycleProgressRing(
	private val trackColor: Color,
	private val total: Int,
	private val progressColor: Color,
	private val progress: MutableIntState
) : (DrawScope) -> Unit {
	override fun invoke(scope: DrawScope) {
		val stroke = with(scope) { 8.dp.toPx() }
		// Both ovals are inset by half the stroke so the stroke stays inside the bounds; at 2x
		// density, 8dp is 16px, inset 8px.
		val half = stroke / 2f
		scope.drawArc(
			color = trackColor,
			startAngle = 0f,
			sweepAngle = 360f,
			useCenter = false,
			topLeft = Offset(half, half),
			size = Size(scope.size.width - stroke, scope.size.height - stroke),
			style = Stroke(width = stroke)
		)
		// A total of zero draws no progress arc; progress 3 of 12 gives 0.25, a 90° sweep.
		val fraction = if (total > 0) (progress.intValue / total.toFloat()) else 0f
		// Starting at -90° puts the arc's start at the top.
		scope.drawArc(
			color = progressColor,
			startAngle = -90f,
			sweepAngle = 360f * fraction,
			useCenter = false,
			topLeft = Offset(half, half),
			size = Size(scope.size.width - stroke, scope.size.height - stroke),
			style = Stroke(width = stroke, cap = StrokeCap.Round)
		)
	}
}
