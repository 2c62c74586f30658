/*
 * Draws temperature readings as a line chart, with points spread evenly across the width and
 * values scaled between the given minimum and maximum.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class LineChartDrawer(
    private val points: List<CycleDay>,
    private val minValue: Double,
    private val maxValue: Double,
) : Function1<DrawScope, Unit> {
  override operator fun invoke(drawScope: DrawScope) {
    // With a width of 300 and 4 points, the points sit 100 px apart at x = 0, 100, 200 and 300.
    val stepX = drawScope.size.width / (points.size - 1)
    for (index in 1 until points.size) {
      // The y value is flipped so minValue sits at the bottom edge and maxValue at the top. With
      // min 36, max 38 and a reading of 37, y is half the height.
      drawScope.drawLine(
          color = Color(0xFFF472B6),
          start =
              Offset(
                  stepX * (index - 1),
                  ((1 - (points[index - 1].temperature - minValue) / (maxValue - minValue))
                      * drawScope.size.height).toFloat()),
          end =
              Offset(
                  stepX * index,
                  ((1 - (points[index].temperature - minValue) / (maxValue - minValue))
                      * drawScope.size.height).toFloat()),
          strokeWidth = 4f)
    }
  }
}
