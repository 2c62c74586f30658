/*
 * Draws one of two graphics onto the DrawScope passed in, chosen by mode. With mode 0 the state is
 * a list of ReminderEntry2 values, drawn as a line chart over fixed guide lines at 120 and 130.
 * With any other mode the state is an Animatable whose Float value fills an hourglass. Both the
 * argument and the state are cast without checks, so each must match the mode.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.unit.dp
import kotlin.math.max
import kotlin.math.min

internal class ChartDrawer2(
    private val state: Any,
    private val colorPrimary: Color,
    private val colorSecondary: Color,
    private val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> (p1 as DrawScope).run {
            val entries = state as ArrayList<ReminderEntry2>

            // The entries must not be empty, because minOf and maxOf throw on an empty list.
            val rawMin = entries.minOf { it.amount }
            val rawMax = entries.maxOf { it.amount }

            // The y range always covers at least 100 to 160 and widens to 5 past the data: amounts
            // 90..170 give 85..175, while 110..150 keep 100..160.
            val yMin = min(100, rawMin - 5)
            val yMax = max(160, rawMax + 5)

            val thresholds = listOf(120, 130)

            thresholds.forEach { threshold ->
                val y = chartYPosition(yMin, yMax, threshold)
                val start = Offset(0f, y)
                val end = Offset(size.width, y)
                drawLine(
                    color = colorPrimary,
                    start = start,
                    end = end,
                    strokeWidth = 1f,
                )
            }

            val firstTime = entries.first().time
            // Clamping to 1 avoids dividing by zero when all entries share one time. With a single
            // entry, zipWithNext yields no pairs and no line is drawn.
            val timeRange = (entries.last().time - firstTime).coerceAtLeast(1L)
            entries.zipWithNext().forEach { (prev, next) ->
                val startX = size.width * (prev.time - firstTime) / timeRange
                val endX = size.width * (next.time - firstTime) / timeRange

                drawLine(
                    color = colorSecondary,
                    start = Offset(startX, chartYPosition(yMin, yMax, prev.amount)),
                    end = Offset(endX, chartYPosition(yMin, yMax, next.amount)),
                    strokeWidth = 4f,
                )
            }
        }

        else -> (p1 as DrawScope).run {
            val w = size.width
            val h = size.height
            val midY = h / 2f
            val pcoG1X = w * 0.18f
            val pcoG2X = w * 0.82f
            val capG1Top = h * 0.06f
            val capG2Bottom = h * 0.94f
            val rule = 1f

            val g1Path = hourglassBulbPath(pcoG1X, w, pcoG2X, capG1Top, midY)
            val g2Path = hourglassBulbPath(pcoG1X, w, pcoG2X, capG2Bottom, midY)

            // The upper bulb drains while the lower one fills as the progress rises.
            val p = (state as Animatable<*, *>).value as Float
            // fpg1 is the share left in the upper bulb: p = 0.25 leaves 0.75.
            val fpg1 = 1f - p

            if (fpg1 > 0.01f) {
                clipPath(g1Path) {
                    // The surface rises above the neck by 85% of the bulb height times fpg1, so a
                    // full bulb never reaches its cap. With h = 100 and fpg1 = 0.75 it sits at 50
                    // − 44 × 0.6375 ≈ 21.95, and the rect runs down to midY.
                    val fcF = midY - (midY - capG1Top) * 0.85f * fpg1
                    drawRect(
                        color = colorPrimary.copy(alpha = 0.45f),
                        topLeft = Offset(0f, fcF),
                        size = Size(w, midY - fcF),
                    )
                }
            }

            if (p > 0.01f) {
                clipPath(g2Path) {
                    // This mirrors the upper fill from the bottom cap: with h = 100 and p = 0.25
                    // the surface sits at 94 − 44 × 0.2125 ≈ 84.65.
                    val fcF = capG2Bottom - (capG2Bottom - midY) * 0.85f * p
                    drawRect(
                        color = colorPrimary,
                        topLeft = Offset(0f, fcF),
                        size = Size(w, capG2Bottom - fcF),
                    )
                }
            }

            // The dashed stream runs from the neck to the lower surface. It is drawn only while
            // the glass is neither nearly empty nor nearly full.
            if (p in 0.01f..0.99f) {
                val fdY = capG2Bottom - (capG2Bottom - midY) * 0.85f * p
                drawLine(
                    color = colorPrimary.copy(alpha = 0.7f),
                    start = Offset(w / 2f, midY),
                    end = Offset(w / 2f, fdY),
                    strokeWidth = 0.8.dp.toPx(),
                    pathEffect = PathEffect.dashPathEffect(
                        floatArrayOf(2.dp.toPx(), 3.dp.toPx()),
                        0f
                    ),
                )
            }

            // Outlines are drawn after the fills so they sit on top of them.
            drawPath(g1Path, color = colorSecondary.copy(alpha = 0.55f), style = Stroke(width = rule.dp.toPx()))
            drawPath(g2Path, color = colorSecondary.copy(alpha = 0.55f), style = Stroke(width = rule.dp.toPx()))

            // Cap bars span 8% to 92% of the width and sit one rule width outside each cap.
            val insetEdge = w * 0.08f
            val insetEnd = w * 0.92f
            drawLine(
                color = colorPrimary,
                start = Offset(insetEdge, capG1Top - rule.dp.toPx()),
                end = Offset(insetEnd, capG1Top - rule.dp.toPx()),
                strokeWidth = 2.dp.toPx(),
            )
            drawLine(
                color = colorPrimary,
                start = Offset(insetEdge, rule.dp.toPx() + capG2Bottom),
                end = Offset(insetEnd, rule.dp.toPx() + capG2Bottom),
                strokeWidth = 2.dp.toPx(),
            )
        }
    }
}
