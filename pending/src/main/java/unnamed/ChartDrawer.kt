/*
 * Draws one of two charts into a DrawScope, picked by kind, and data and values are cast to
 * different types for each kind. For kind 0, values scales one spike per key, and data is an
 * Animatable whose value, times the path length, sets how much of the trace is stroked over a
 * faint full copy; dots mark full-scale peaks once the trace reaches them. Any other kind draws
 * bars of per-key counts from data, scaled to the largest count, with a line of CheckIn2 scores
 * from values on top that breaks at keys without a score. Both kinds use keys for the slot order
 * and give each key an equal slot width.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * Keeps no state between calls; each invoke rebuilds every path from the constructor values and
 * the Animatable's current value.
 */
internal class ChartDrawer(
    private val keys: List<String>,
    private val data: Any,
    private val lineColor: Color,
    private val values: Any,
    private val dotColor: Color,
    private val kind: Int,
) : Function1<DrawScope, Unit> {

    /**
     * The casts to generic collections are unchecked, so a wrong element type fails only when an
     * element is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(drawScope: DrawScope) {
        drawScope.run {
        val w = size.width; val h = size.height
        when (kind) {
        0 -> {
                // 基线位于高度的 66% 处
                val base = h * 0.66f; val bw = w / keys.size
                val path = Path().apply { moveTo(0f, base) }
                (values as ArrayList<Float>).forEachIndexed { i, bpm ->
                    val cx = i * bw + bw / 2
                    // A scale of 1 lifts the peak to 4dp below the top edge, and 0.5 lifts it
                    // halfway there.
                    val peak = (base - 4.dp.toPx()) * bpm
                    // The dip below the baseline comes from computeScaledValue, given the room
                    // under the baseline less a 4dp margin.
                    val dip = computeScaledValue(bpm, q = 0.65f, peakQ = 0.35f, totalPx = h - base - 4.dp.toPx())
                    // Each spike spans from 14dp left of centre to 10dp right of it, so slots
                    // narrower than about 24dp make neighbouring spikes overlap.
                    path.lineTo(cx - 14.dp.toPx(), base)
                    path.lineTo(cx - 8.dp.toPx(), base - 6.dp.toPx() * bpm)
                    path.lineTo(cx - 3.dp.toPx(), base + 4.dp.toPx())
                    path.lineTo(cx, base - peak)                                                     // 峰头
                    path.lineTo(cx + 5f.dp.toPx(), base + dip)                                            // 峰后落到基线下方
                    path.lineTo(cx + 10.dp.toPx(), base)                                               // 直线返回基线
                }
                path.lineTo(w, base)
                val pm = PathMeasure().apply { setPath(path, false) }
                val animPath = Path()
                // startWithMoveTo true gives the segment its own moveTo; an Animatable value of 0
                // yields an empty segment and 1 yields the whole trace.
                pm.getSegment(0f, pm.length * (data as Animatable<Float, *>).value, animPath, true)
                val lc = lineColor
                drawPath(path, lc.copy(alpha = 0.10f), style = Stroke(width = 1.dp.toPx()))
                drawPath(animPath, lc, style = Stroke(width = 1.8f.dp.toPx(), cap = StrokeCap.Round, join = StrokeJoin.Round))
                // 满值的峰在动画越过该位置后显示高亮点
                (values as ArrayList<Float>).forEachIndexed { i, bpm ->
                    if (bpm >= 0.999f && data.value >= (i + 0.6f) / keys.size) {
                        // The check above counts scales of at least 0.999 as full; with 7 keys,
                        // key 2 gets its dot once the animation value reaches 2.6 / 7, about 0.37.
                        val cx = i * bw + bw / 2
                        // This works out to 4dp from the top, the height a scale of 1 gives the
                        // peak, so the dot sits on the spike tip.
                        val cy = base - (base - 4.dp.toPx())
                        val dc = dotColor; drawCircle(dc.copy(alpha = 0.25f), 6.dp.toPx(), Offset(cx, cy))
                        drawCircle(dc, 2.5f.dp.toPx(), Offset(cx, cy))
                    }
                }
            }
            else -> {
                // A key missing from the count map counts as 0, and a key missing from the score
                // map has no score.
                val dataMap = data as Map<String, Int>
                val scoreMap = values as Map<String, CheckIn2>
                // 柱形区占高度的 92%
                val barAreaH = h * 0.92f
                // 超过 31 天时不画圆点
                val tooMuch = keys.size > 31
                // keys must be non-empty, because maxOf throws on an empty list; the floor of 1
                // means all-zero counts give every bar height 0 instead of dividing by zero.
                val maxCnt = keys.maxOf { dataMap[it] ?: 0 }.coerceAtLeast(1).toFloat()
                val bw = w / keys.size
                val barRadius = CornerRadius(3f, 3f)
                // With bw = 10 a bar is 6px wide and starts at i * 10 + 2, which keeps it centred
                // in its slot.
                val barW = (bw * 0.6f).coerceAtLeast(2f)
                keys.forEachIndexed { i, k ->
                    val cnt = dataMap[k] ?: 0; val bh = (cnt / maxCnt) * barAreaH
                    val xL = i * bw + (bw - barW) / 2
                    // Counts {2, 5, 0} give maxCnt 5, so the first bar is 0.4 of the bar area tall
                    // and grows up from the bottom edge.
                    val topLeft = Offset(xL, h - bh)
                    val barSize = Size(barW, bh)
                    drawRoundRect(
                        color = lineColor,
                        topLeft = topLeft, size = barSize, cornerRadius = barRadius,
                    )
                }
                // 分数折线：遇到无分数的日期断开
                val stroke = Stroke(width = 2.5f.dp.toPx(), cap = StrokeCap.Round, join = StrokeJoin.Round)
                val dc = dotColor
                // seg holds the open run of the score line; a missing score strokes and ends the
                // run, and the next score starts a new run with moveTo.
                var seg: Path? = null
                keys.forEachIndexed { i, k ->
                    val score = scoreMap[k]?.score
                    if (score == null) {
                        seg?.let { drawPath(it, dc, style = stroke) }
                        seg = null
                    } else {
                        val cx = i * bw + bw / 2
                        // Score 1 gives fill 0 and cy = h - 4, and score 5 gives fill 1 and cy =
                        // 0.08h - 4, which is 4px above the top of a full-height bar.
                        val fill = (score - 1) / 4f
                        val cy = (1f - fill * 0.92f) * h - 4f
                        // The local copy allows a smart cast, which Kotlin refuses for a var that
                        // this lambda captures and reassigns.
                        val current = seg
                        if (current == null) {
                            seg = Path().apply { moveTo(cx, cy) }
                        } else {
                            current.lineTo(cx, cy)
                        }
                        // Dots are drawn during the walk, so each one ends up under the line
                        // stroked later, when its run closes.
                        if (!tooMuch) drawCircle(dc, 3.5f.dp.toPx(), Offset(cx, cy))
                    }
                }
                // Strokes the run still open after the last key, which happens only if that key
                // had a score.
                seg?.let { drawPath(it, dc, style = stroke) }
            }
        }
        }
    }
}
