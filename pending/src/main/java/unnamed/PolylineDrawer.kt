/*
 * Draws a line chart into a Compose DrawScope. Each series in segments becomes a stroked path, and
 * then the dots list is drawn as an accent-coloured path with a circle at each point. X positions
 * come from xToPx using the horizontal padding, and Y positions come from yToPx scaled between
 * rangeMin and rangeMax.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class PolylineDrawer(
    val segments: List<List<Pair<Int, Double>>>,
    val dots: List<Pair<Int, Double>>,
    val primaryColor: Color,
    val secondaryColor: Color,
    val paddingPx: Int,
    val rangeMin: Double,
    val rangeMax: Double,
) : (DrawScope) -> Unit {

    /**
     * Because of invoke, an instance can be passed wherever a (DrawScope) -> Unit function is
     * expected.
     */
    override fun invoke(scope: DrawScope) {
        segments.forEachIndexed { seriesIndex, series ->
            if (series.size >= 2) {
                val path = Path()
                path.moveTo(
                    xToPx(paddingPx, scope, series[0].first),
                    yToPx(scope, rangeMin, rangeMax, series[0].second)
                )
                for (m in series.drop(1)) {
                    path.lineTo(
                        xToPx(paddingPx, scope, m.first),
                        yToPx(scope, rangeMin, rangeMax, m.second)
                    )
                }
                // The third series is emphasised.
                scope.drawPath(
                    path = path,
                    color = if (seriesIndex == 2) primaryColor.copy(alpha = 0.8f) else secondaryColor.copy(alpha = 0.45f),
                    style = Stroke(width = if (seriesIndex == 2) 3f else 2f)
                )
            }
        }
        // The connecting path needs two dots, but the circles below are still drawn for a single
        // dot.
        if (dots.size > 1) {
            val path = Path()
            path.moveTo(
                xToPx(paddingPx, scope, dots[0].first),
                yToPx(scope, rangeMin, rangeMax, dots[0].second)
            )
            for (m in dots.drop(1)) {
                path.lineTo(
                    xToPx(paddingPx, scope, m.first),
                    yToPx(scope, rangeMin, rangeMax, m.second)
                )
            }
            scope.drawPath(
                path = path,
                color = AccentColor,
                style = Stroke(width = 3f)
            )
        }
        // Circles are drawn after the paths so they sit on top of the lines.
        for (m in dots) {
            scope.drawCircle(
                color = AccentColor,
                radius = 6f,
                center = Offset(
                    xToPx(paddingPx, scope, m.first),
                    yToPx(scope, rangeMin, rangeMax, m.second)
                )
            )
        }
    }
}
