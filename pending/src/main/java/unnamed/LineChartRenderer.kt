/*
 * Returns a draw lambda that lays a value grid, then for each factor maps each date key to its
 * check-in's value, spaces the dates evenly across the width, and strokes each run of present
 * values as its own path.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * Trend comparison: draws a line for each factor in [points] across [dateKeys].
 * Missing days (null value) break the line into separate segments.
 * Datasets of up to 31 dates get per-point dots.
 */
fun lineChartRenderer(
    dateKeys: List<String>,
    gridColor: Color,
    points: Set<CheckInFactor>,
    checkIns: List<CheckIn2>
): DrawScope.() -> Unit {
    return {
        // Horizontal grid at the values 1..5
        for (i in 1..5) {
            val y = valueToY(i.toFloat())
            drawLine(color = gridColor, start = Offset(0f, y), end = Offset(this.size.width, y), strokeWidth = 1f)
        }
        for (factor in points) {
            // The lookup is rebuilt for every factor, and a later check-in with a duplicate
            // dateKey replaces the earlier one.
            val checkInsByKey = checkIns.associateBy { it.dateKey }
            val values = dateKeys.map { key -> checkInsByKey[key]?.let { FactorRegistry.getValue(it, factor).toFloat() } }
            val color = Color(android.graphics.Color.parseColor(factor.colorHex))
            val ptSize = 3.dp.toPx()
            // Build a Path that breaks on null gaps.
            var path: Path? = null
            for (entry in values.withIndex()) {
                val idx = entry.index
                val value = entry.value
                // A gap strokes the run so far and resets it, so the next value starts a new path
                // with moveTo.
                if (value == null) {
                    path?.let { p ->
                        drawPath(p, color, style = Stroke(width = ptSize, cap = StrokeCap.Round, join = StrokeJoin.Round))
                    }
                    path = null
                    continue
                }
                // A single date is centred; otherwise dates span edge to edge, e.g. 5 dates on a
                // 400px width put index 2 at x=200.
                val x = if (dateKeys.size <= 1) this.size.width / 2 else this.size.width * idx / (dateKeys.size - 1)
                val y = valueToY(value)
                if (path == null) { path = Path(); path.moveTo(x, y) } else path.lineTo(x, y)
                if (dateKeys.size <= 31) drawCircle(color = color, radius = ptSize, center = Offset(x, y))
            }
            // The final run has no trailing gap to flush it.
            path?.let { p ->
                drawPath(p, color, style = Stroke(width = ptSize, cap = StrokeCap.Round, join = StrokeJoin.Round))
            }
        }
    }
}
