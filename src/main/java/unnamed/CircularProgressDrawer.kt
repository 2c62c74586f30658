/*
 * Draws a circular progress ring: a full track circle, then an arc clockwise from twelve o'clock
 * for the filled share.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class CircularProgressDrawer(
    private val progress: Float,
    private val trackColor: Color,
    private val strokeWidth: Float,
    private val progressColor: Color,
) : Function1<DrawScope, Unit> {
  override operator fun invoke(drawScope: DrawScope) {
    // Progress is clamped to 0..1 before scaling, so 0.25 sweeps 90° and 1.3 sweeps a full 360°.
    val sweep = progress.coerceIn(0f, 1f) * 360f
    drawScope.drawArc(
        color = trackColor,
        startAngle = -90f,
        sweepAngle = 360f,
        useCenter = false,
        style = Stroke(width = strokeWidth, cap = StrokeCap.Round))
    // Zero or negative progress draws only the track.
    if (sweep > 0f) {
      drawScope.drawArc(
          color = progressColor,
          startAngle = -90f,
          sweepAngle = sweep,
          useCenter = false,
          style = Stroke(width = strokeWidth, cap = StrokeCap.Round))
    }
  }
}
