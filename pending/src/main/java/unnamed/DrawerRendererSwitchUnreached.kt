// DrawerRendererSwitch's cases 5 (the home card's leaf fronds), 6 (a daily log's hash or content) and 26 (a prayer's id), which no caller constructs (callers use 3, 19, 27, 28 and above) and whose lines name classes no file declares (HomeScreenCards, DailyLog, Prayer): they can't compile.
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class DrawerRendererSwitchUnreached(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? = when (kind) {
        5 -> run {
            val drawScope = p as DrawScope
            val w = drawScope.size.width
            val h = drawScope.size.height
            val frond1Path = HomeScreenCards.createLeafPath(w, h, -0.08f, 0.04f)
            val frond2Path = HomeScreenCards.createLeafPath(w, h, 0.16f, -0.04f)
            val f1Brush = Brush.verticalGradient(listOf(Color(4293895352L), Color(4289891296L), Color(4286556396L)), 0f, h)
            val f2Brush = Brush.verticalGradient(listOf(Color(4293961401L), Color(4292389321L), Color(4287615144L)), 0f, h)
            // Wide translucent strokes are drawn first, so the solid fills land on top of them.
            drawScope.drawPath(frond1Path, f1Brush, alpha = 0.25f, style = Stroke(width = w * 0.1f))
            drawScope.drawPath(frond2Path, f2Brush, alpha = 0.25f, style = Stroke(width = w * 0.1f))
            drawScope.drawPath(frond1Path, f1Brush)
            drawScope.drawPath(frond2Path, f2Brush)
        }
        6 -> {
            val log = p as DailyLog
            val hash = log.hash
            // Falls back to content limited to 32 when the hash is blank.
            if (StringHelpers.isBlank(hash)) StringHelpers.limit(32, log.content) else hash
        }
        26 -> (p as Prayer).id
        else -> throw IllegalArgumentException("kind $kind")
    }
}
