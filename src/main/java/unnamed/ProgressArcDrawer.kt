/*
 * Paints a ring gauge into a DrawScope: a full circle in the background color, then an arc in the
 * progress color whose sweep is proportional to progress.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * Draws a circular progress ring: a full background circle and a progress arc starting at the top.
 */
class ProgressArcDrawer(
    private val backgroundColor: Color,
    private val progressColor: Color,
    private val progress: Float
) : (DrawScope) -> Unit {
    /**
     * The progress arc starts at -90°, which is twelve o'clock. Progress 0.25 sweeps 90° clockwise
     * to three o'clock and ends in a round cap.
     */
    override fun invoke(scope: DrawScope) {
        // Both arcs are inset by half the stroke and shrunk by a whole stroke so the line stays
        // inside the canvas. For example, a 6 dp stroke of 18 px at density 3 on a 100 px canvas
        // gives an oval at (9, 9) that is 82 px wide.
        val stroke = with(scope) { 6.dp.toPx() }
        
        // Background circle
        scope.drawArc(
            color = backgroundColor,
            startAngle = 0f,
            sweepAngle = 360f,
            useCenter = false,
            topLeft = Offset(stroke / 2f, stroke / 2f),
            size = Size(scope.size.width - stroke, scope.size.height - stroke),
            style = Stroke(stroke)
        )
        
        // Progress arc
        scope.drawArc(
            color = progressColor,
            startAngle = -90f,
            sweepAngle = 360f * progress,
            useCenter = false,
            topLeft = Offset(stroke / 2f, stroke / 2f),
            size = Size(scope.size.width - stroke, scope.size.height - stroke),
            style = Stroke(stroke, cap = StrokeCap.Round)
        )
    }
}
