/*
 * Draws a square heat-map grid into a Compose DrawScope. Grid lines go at every fifth cell, each
 * point fills one cell whose opacity follows its count, and a ringed dot marks the centre. The
 * cell size is the canvas width divided by GridSpec.cellCount, so point coordinates are given in
 * cell units, not pixels.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class GridChartDraw(
    val gridColor: Color,
    val points: ArrayList<Pair<Pair<Number, Number>, Number>>,
    val dotColor: Color,
    val maxCount: Long,
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        val cellCount = GridSpec.cellCount
        val cellSize = scope.size.width / cellCount
        // The range includes cellCount itself, so the far edge also gets a line; with 20 cells the
        // lines fall at cells 0, 5, 10, 15 and 20. Horizontal lines reuse the width-based cell
        // size, so the grid is square only on a square canvas.
        for (i in 0..cellCount step 5) {
            val offset = i * cellSize
            scope.drawLine(gridColor, Offset(offset, 0f), Offset(offset, scope.size.height))
            scope.drawLine(gridColor, Offset(0f, offset), Offset(scope.size.width, offset))
        }
        for (point in points) {
            val pair = point.first
            val x = pair.first.toFloat()
            val y = pair.second.toFloat()
            val count = point.second.toLong().toFloat()
            // The alpha maps count/maxCount onto 0.35 to 1.0. For example, a count of 5 with
            // maxCount 10 gives 0.5 × 0.65 + 0.35 = 0.675, so even the smallest count stays
            // visible.
            scope.drawRect(
                dotColor.copy(alpha = (count / maxCount) * 0.65f + 0.35f),
                Offset(x * cellSize, y * cellSize),
                Size(cellSize, cellSize),
            )
        }
        val center = Offset(scope.size.width / 2, scope.size.height / 2)
        // The larger white circle is drawn first, so the smaller coloured dot drawn after it sits
        // inside a white ring.
        scope.drawCircle(Color.White, cellSize * 0.9f, center)
        scope.drawCircle(dotColor, cellSize * 0.6f, center)
    }
}
