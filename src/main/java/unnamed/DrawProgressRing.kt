/*
 * Draws one of two ring styles on a Compose DrawScope, chosen by kind. Kind 0 paints a glowing
 * cyan orb whose inner core grows with progress. Any other kind paints a faint gold track with a
 * clockwise arc from the top, sized by progress. As a Function1 over DrawScope, an instance can be
 * passed wherever a draw lambda is expected.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

private class DrawProgressRing(
  private val kind: Int,
  private val progress: Float,
) : Function1<DrawScope, Unit> {
  override fun invoke(scope: DrawScope): Unit = with(scope) {
    when (kind) {
      0 -> {
        // Radius is half the shorter side so the orb fits a non-square canvas, and every circle
        // below scales from it; for a 120x80 px canvas r = 40, so at progress 0.5 the core radius
        // is 40*0.5*0.92 = 18.4.
        val r = size.minDimension / 2f
        drawCircle(
            brush =
                Brush.radialGradient(
                    listOf(Color(0x8067E8F9), Color(0x0067E8F9)),
                    center = center,
                    radius = r
                ),
            radius = r,
            center = center
        )
        // Soft outer highlight ring
        drawCircle(
            color = Color.White.copy(alpha = 0.25f),
            radius = r * 0.98f,
            center = center,
            style = Stroke(width = 1.5.dp.toPx())
        )
        // Inner core
        drawCircle(
            brush = Brush.radialGradient(
                listOf(Color(0xFFE0F2FE), Color(0xFF67E8F9)),
                center = center,
                radius = r * progress,
            ),
            radius = r * progress * 0.92f,
            center = center
        )
      }
      else -> {
        // Both arcs are inset by half the stroke, because a stroke is centered on its path and
        // would otherwise be clipped at the canvas edges.
        val stroke = 3.dp.toPx()
        // Background ring
        drawArc(
            color = goldLight.copy(alpha = 0.18f),
            startAngle = -90f,
            sweepAngle = 360f,
            useCenter = false,
            topLeft = Offset(stroke / 2, stroke / 2),
            size = Size(size.width - stroke, size.height - stroke),
            style = Stroke(width = stroke)
        )
        // No foreground arc is drawn at zero or negative progress. The sweep is 360*progress, so
        // 0.25 draws a quarter turn from twelve o'clock. Once progress reaches 1, the color
        // switches from goldDark to goldLight.
        if (progress > 0) {
          drawArc(
              color = if (progress >= 1f) goldLight else goldDark,
              startAngle = -90f,
              sweepAngle = 360f * progress,
              useCenter = false,
              topLeft = Offset(stroke / 2, stroke / 2),
              size = Size(size.width - stroke, size.height - stroke),
              style = Stroke(width = stroke, cap = StrokeCap.Round)
          )
        }
      }
    }
  }
}
