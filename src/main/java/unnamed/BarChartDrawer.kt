/*
 * Draws a row of vertical bars scaled against maxValue. Bars at or above the optional threshold
 * get one colour and the rest get another, and the threshold itself is drawn as a dashed
 * horizontal line.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class BarChartDrawer(
    private val values: List<Float>,
    private val threshold: Float?,
    private val maxValue: Float,
    private val aboveColor: Color,
    private val belowColor: Color,
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        // Clamping the count to at least 1 keeps the width division below finite when the list is
        // empty.
        val count = values.size.coerceAtLeast(1)
        // The gap narrows as the number of bars grows: 6dp for up to 14 bars, 2dp for 15–40, and
        // 1dp above 40.
        val gapPx = with(scope) {
            (when {
                count > 40 -> 1f
                count > 14 -> 2f
                else -> 6f
            }).dp.toPx()
        }
        // For example, a 300px width with 10 bars and a 6px gap gives (300 − 9·6) / 10 = 24.6px
        // per bar. The result never drops below 1px.
        val barWidth = ((scope.size.width - (count - 1) * gapPx) / count).coerceAtLeast(1f)
        values.forEachIndexed { index, value ->
            val height = (scope.size.height * (value / maxValue)).coerceAtLeast(if (value > 0f) 2f else 0f)
            val color = if (threshold != null && value >= threshold) aboveColor else belowColor
            scope.drawRect(
                color = color,
                topLeft = Offset(index * (barWidth + gapPx), scope.size.height - height),
                size = Size(barWidth, height.coerceAtLeast(if (value > 0f) 2f else 0f)),
            )
        }
        threshold?.let { value ->
            val y = scope.size.height - scope.size.height * (value / maxValue)
            scope.drawLine(
                color = Color(0xFFF59E0B),
                start = Offset(0f, y),
                end = Offset(scope.size.width, y),
                strokeWidth = with(scope) { 1.5f.dp.toPx() },
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 8f), 0f),
            )
        }
    }
}
