/*
 * Draws a half-circle night dial into a DrawScope: a faint full track, a goldDark arc whose sweep
 * follows the progress value, an optional ring at the marker, five ticks labelled from 9 PM to 5
 * AM, and a glowing knob at the progress point. Every element uses one center and radius computed
 * up front, so the arcs, ticks, labels and knob stay aligned. Shapes use Compose drawing calls,
 * while labels go through the native canvas with an Android Paint.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.dp
import androidx.core.math.MathUtils
import kotlin.math.cos
import kotlin.math.sin

class NightClockDial(
    private val color: Color,
    private val progress: Int,
    private val marker: Int?,
) : Function1<DrawScope, Unit> {
    override operator fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val strokeWidth: Float = 1.5.dp.toPx()
            val widthFraction: Float = VectorPathUtils.widthFraction(drawScope, 0.44f)
            // The radius is capped at the height minus 60dp, so with the center 20dp above the
            // bottom the arc's top stays at least 40dp below the top edge, leaving room for ticks
            // and labels; for a 200dp-tall area the center sits at 180dp and the radius is at most
            // 140dp.
            val radius: Float = Math.min(widthFraction, drawScope.size.height - 60.dp.toPx())
            // Because the center sits near the bottom, only the upper half (180° to 360°) is
            // drawn, and the end labels placed 16dp below it still fit inside.
            val center: Offset = Offset(drawScope.size.width / 2.0f, drawScope.size.height - 20.dp.toPx())
            val topLeft: Offset = Offset(center.x - radius, center.y - radius)
            val size: Size = Size(radius * 2, radius * 2)
            // Background track of the half dial
            drawScope.drawArc(
                color = color.copy(alpha = 0.18f),
                startAngle = 180.0f,
                sweepAngle = 180.0f,
                useCenter = false,
                topLeft = topLeft,
                size = size,
                style = Stroke(width = strokeWidth, cap = StrokeCap.Round),
            )
            // Sweeps clockwise from the left end; if sleepProgress yields 0.5, the sweep is 90°
            // and the arc ends at the top.
            drawScope.drawArc(
                color = goldDark().copy(alpha = 0.65f),
                startAngle = 180.0f,
                sweepAngle = HomeScreenCards.sleepProgress(progress) * 180.0f,
                useCenter = false,
                topLeft = topLeft,
                size = size,
                style = Stroke(width = strokeWidth, cap = StrokeCap.Round),
            )
            // Copied to a local so the null check smart-casts it to Int for the sleepProgress
            // call.
            val marker: Int? = this@NightClockDial.marker
            if (marker != null) {
                // An outlined ring rather than a filled dot, so it stays distinguishable from the
                // filled knob.
                drawScope.drawCircle(
                    color = color.copy(alpha = 0.8f),
                    radius = 5.dp.toPx(),
                    center = HomeScreenCards.pointOnCircle(radius, HomeScreenCards.sleepProgress(marker), center),
                    style = Stroke(width = 1.2.dp.toPx()),
                )
            }
            val paint: Paint = Paint(1)
            // Converts the Compose colour's 0–1 channels to 0–255 for the Android API, at alpha
            // 150 of 255.
            paint.setColor(android.graphics.Color.argb(150, (color.red * 255).toInt(), (color.green * 255).toInt(), (color.blue * 255).toInt()))
            paint.setTextSize(10.dp.toPx())
            paint.setTextAlign(Paint.Align.CENTER)
            // Each pair is a fraction along the dial and its label; steps of 0.25 are two hours
            // apart.
            for (t in listOf(0.0f to "9 PM", 0.25f to "11 PM", 0.5f to "1 AM", 0.75f to "3 AM", 1.0f to "5 AM")) {
                val progressValue: Float = t.first
                val label: String = t.second
                // Maps the fraction to degrees: 0 gives 180° (left end), 0.5 gives 270° (the top,
                // since canvas y grows downward and sin 270° is −1), and 1 gives 360° (right end).
                val radians: Double = Math.toRadians(progressValue * 180.0 + 180.0)
                // Each tick runs from 5dp inside to 5dp outside the radius, crossing the track.
                val tickStartX: Float = (radius - 5.dp.toPx()) * cos(radians).toFloat() + center.x
                val tickStartY: Float = (radius - 5.dp.toPx()) * sin(radians).toFloat() + center.y
                val tickEndX: Float = (5.dp.toPx() + radius) * cos(radians).toFloat() + center.x
                val tickEndY: Float = (5.dp.toPx() + radius) * sin(radians).toFloat() + center.y
                drawScope.drawLine(
                    color = color.copy(alpha = 0.35f),
                    start = Offset(tickStartX, tickStartY),
                    end = Offset(tickEndX, tickEndY),
                    strokeWidth = 1.dp.toPx(),
                )
                val labelX: Float = (20.dp.toPx() + radius) * cos(radians).toFloat() + center.x
                val labelY: Float = (20.dp.toPx() + radius) * sin(radians).toFloat() + center.y
                // drawText places text by its baseline, so the baseline is moved 4dp down from the
                // label point.
                var textY: Float = 4.dp.toPx() + labelY
                // Keeps the label inside the canvas horizontally
                val margin: Float = 2.dp.toPx() + paint.measureText(label) / 2.0f
                val nativeCanvas: Canvas = drawScope.drawContext.canvas.nativeCanvas
                // For a label 40px wide with 2dp equal to 2px, the margin is 22px, so on a
                // 300px-wide canvas x is held between 22 and 278.
                val textX: Float = MathUtils.clamp(labelX, margin, drawScope.size.width - margin)
                // The end labels sit beside the dial's baseline
                if (progressValue == 0.0f || progressValue == 1.0f) {
                    // At fractions 0 and 1 the sine is about 0, so labelY would equal center.y;
                    // the labels are moved 16dp below it instead.
                    textY = center.y + 16.dp.toPx()
                }
                nativeCanvas.drawText(label, textX, textY, paint)
            }
            // Uses the same position as the end of the progress arc, so the knob sits on the arc's
            // tip.
            val knobCenter: Offset = HomeScreenCards.pointOnCircle(radius, HomeScreenCards.sleepProgress(progress), center)
            val gradientColors: List<Color> = listOf(goldDark().copy(alpha = 0.45f), Color.Transparent)
            // The glow is drawn first so the solid 4dp dot drawn next sits on top of it.
            drawScope.drawCircle(
                brush = Brush.radialGradient(colors = gradientColors, center = knobCenter, radius = 18.dp.toPx()),
                radius = 18.dp.toPx(),
                center = knobCenter,
            )
            drawScope.drawCircle(
                color = goldDark(),
                radius = 4.dp.toPx(),
                center = knobCenter,
            )
        }
    }
}
