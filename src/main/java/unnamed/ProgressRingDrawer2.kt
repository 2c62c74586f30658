/*
 * Draws a day's progress badge onto a Compose DrawScope as a callable object, so it can be passed
 * wherever a draw lambda is expected. It paints in order: a base track ring, a gradient arc for
 * the completion percentage, four overlapping tinted rings whose brightness follows four pull
 * values, and a centre disc with a thin outline. Later draws cover earlier ones. All radii and
 * offsets scale from the canvas width only, while the centre uses both width and height.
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

private class ProgressRingDrawer2(
    private val isCurrentDay: Boolean,
    private val completion: Int,
    private val topLeftPull: Float,
    private val topRightPull: Float,
    private val bottomRightPull: Float,
    private val bottomLeftPull: Float
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val center = Offset(scope.size.width / 2f, scope.size.height / 2f)
        // The ring radius is 90% of half the width, so a 100 px wide canvas gives 45 px.
        val radius = scope.size.width / 2f * 0.9f
        val stroke = with(scope) { 4.dp.toPx() }

        scope.drawCircle(
            color = if (isCurrentDay) {
                Color(0xFFD9CAC4)
            } else {
                Color.White.copy(alpha = 0.10f)
            },
            radius = radius,
            center = center,
            style = Stroke(width = stroke)
        )

        // Completion is clamped to 0..100 and mapped to degrees: 25 becomes 90° and 150 becomes
        // 360°.
        val progress = completion.coerceIn(0, 100) / 100f * 360f
        if (progress > 0f) {
            val brush = Brush.sweepGradient(
                colors = listOf(
                    Color(0xFFE8C79E),
                    AppColors.goldDark(),
                    Color(0xFFD9A98C),
                    Color(0xFFE8C79E)
                )
            )
            // The arc starts at -90°, which is twelve o'clock. Its bounding square matches the
            // base ring, so the arc lies exactly over that ring.
            scope.drawArc(
                brush = brush,
                startAngle = -90f,
                sweepAngle = progress,
                useCenter = false,
                topLeft = Offset(center.x - radius, center.y - radius),
                size = Size(radius * 2f, radius * 2f),
                style = Stroke(width = stroke, cap = StrokeCap.Round)
            )
        }

        // Four offset rings, each tinted by its pull intensity.
        val lockRadius = scope.size.width / 2f * 0.4f
        // Each ring centre is shifted this far on both axes, one ring per quadrant. At 100 px
        // wide, that is 11.5 px against a 20 px ring radius, so the rings overlap.
        val lockOffset = scope.size.width / 2f * 0.23f
        val lockStroke = with(scope) { 4.2f.dp.toPx() }

        val positions = listOf(
            Offset(center.x - lockOffset, center.y - lockOffset) to (AppColors.bronzeLight to topLeftPull),
            Offset(center.x + lockOffset, center.y - lockOffset) to (AppColors.goldLight to topRightPull),
            Offset(center.x + lockOffset, center.y + lockOffset) to (AppColors.skyBlueLight to bottomRightPull),
            Offset(center.x - lockOffset, center.y + lockOffset) to (AppColors.skyBlue to bottomLeftPull)
        )

        positions.forEach { (position, palette) ->
            val color = palette.first
            // The pull is clamped to 0..1 and maps alpha from 0.70 to 1.0, so a pull of 0.5 gives
            // 0.85.
            val pull = palette.second.coerceIn(0f, 1f)
            val alpha = 0.70f + 0.30f * pull

            // A halo pass with a stroke three times wider at 18% of the ring alpha is drawn first,
            // so the solid ring sits above it.
            scope.drawCircle(
                color = color.copy(alpha = 0.18f * alpha),
                radius = lockRadius,
                center = position,
                style = Stroke(width = lockStroke * 3f)
            )
            scope.drawCircle(
                color = color.copy(alpha = alpha),
                radius = lockRadius,
                center = position,
                style = Stroke(width = lockStroke)
            )
        }

        // This filled disc is drawn after the rings, so it covers their overlap in the middle.
        scope.drawCircle(
            color = if (isCurrentDay) {
                Color.White.copy(alpha = 0.85f)
            } else {
                Color(0xFF1C1820).copy(alpha = 0.92f)
            },
            radius = scope.size.width / 2f * 0.27f,
            center = center
        )

        scope.drawCircle(
            color = if (isCurrentDay) {
                Color(0xFFE2D2CC)
            } else {
                Color.White.copy(alpha = 0.16f)
            },
            radius = scope.size.width / 2f * 0.27f,
            center = center,
            style = Stroke(width = with(scope) { 1.dp.toPx() })
        )
    }
}
