/*
 * Draws a one-color circular progress indicator into a draw scope. Each call paints three layers
 * in order: a faint full ring at 30% alpha, an optional progress arc that starts at the top, and a
 * small center dot on top.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class ProgressRingDrawer(
    private val color: Color,
    private val sweep: Float
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        drawScope.apply {
            // The stroke is 2dp wide. The ring radius and the arc bounds are inset by half a
            // stroke, so the stroke stays inside the shorter side.
            val stroke = 2.dp.toPx()
            drawCircle(
                color = color.copy(alpha = 0.3f),
                radius = size.minDimension / 2f - stroke / 2f,
                style = Stroke(width = stroke)
            )
            // sweep is a fraction of a full turn: 0.25 draws a quarter arc clockwise from twelve
            // o'clock, and zero or less skips the arc.
            if (sweep > 0.0f) {
                drawArc(
                    color = color,
                    startAngle = -90.0f,
                    sweepAngle = sweep * 360.0f,
                    useCenter = false,
                    topLeft = Offset(
                        center.x - (size.minDimension - stroke) / 2f,
                        center.y - (size.minDimension - stroke) / 2f
                    ),
                    size = Size(size.minDimension - stroke, size.minDimension - stroke),
                    style = Stroke(width = stroke, cap = StrokeCap.Round)
                )
            }
            // Drawn last so the dot sits above the ring and arc.
            drawCircle(color = color, radius = 2.dp.toPx())
        }
    }
}
