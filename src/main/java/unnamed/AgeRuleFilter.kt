/*
 * Chooses one of many small lambdas by type. They cover age checks on a RiskProfile that return a
 * Boolean or an Int, constant Ints, a tilde-joined key built from a CycleEntry, a glow drawn on a
 * DrawScope, and heading semantics.
 */
package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.unit.dp

/**
 * Merged lambdas; [type] selects which one runs: age rules on a [RiskProfile], a key built from
 * [KeyComponents], a glow drawing, heading semantics and the key of a [HeadacheEntry].
 */
class AgeRuleFilter(val type: Int) : Function1<Any?, Any?> {
    /**
     * The argument is cast to whatever the chosen branch needs, so a mismatched argument throws
     * ClassCastException.
     */
    override operator fun invoke(p1: Any?): Any? {
        val rowScope = p1
        when (type) {
            // Ranges include both ends: ages 19 and 59 pass, while 18 and 60 fail.
            0 -> return (rowScope as RiskProfile).age.let { it in 19..59 }
            1 -> return (rowScope as RiskProfile).age.let { it >= 75 }
            2 -> return 2
            3 -> return (rowScope as RiskProfile).age.let { it in 40..74 }
            4 -> return 1
            // Returns an Int rather than a Boolean: age 30 or older gives 5, and age 29 gives 3.
            5 -> return (rowScope as RiskProfile).age.let { if (it >= 30) 5 else 3 }
            6 -> return (rowScope as RiskProfile).age.let { it in 21..65 }
            // Reads as a >= 65 || (boneRisk && a >= 45), so a 50-year-old passes only when
            // boneRisk is set.
            7 -> return (rowScope as RiskProfile).let { it.age.let { a -> a >= 65 || it.boneRisk && a >= 45 } }
            8 -> return (rowScope as RiskProfile).age.let { it in 40..75 }
            9 -> return (rowScope as RiskProfile).age.let { it in 15..24 }
            10 -> return 3
            11 -> return (rowScope as RiskProfile).age.let { it in 35..70 }
            12 -> return (rowScope as RiskProfile).age.let { it in 45..75 }
            13 -> return (rowScope as RiskProfile).let { if (it.higherProstateRisk) 1 else 2 }
            // The higher-risk window starts at 45 and the standard one at 50, so age 47 passes
            // only when higherProstateRisk is true.
            14 -> return (rowScope as RiskProfile).let { val a = it.age; if (it.higherProstateRisk) a in 45..69 else a in 50..69 }
            15 -> return (rowScope as RiskProfile).let { it.heavySmoker && it.age.let { a -> a in 50..80 } }
            16 -> return 0
            17 -> return (rowScope as RiskProfile).let { it.smoked && it.age.let { a -> a in 65..75 } }
            18 -> return (rowScope as RiskProfile).age.let { it in 18..79 }
            19 -> return (rowScope as RiskProfile).age.let { it in 15..65 }
            20 -> return (rowScope as RiskProfile).age.let { it >= 18 }
            21 -> return (rowScope as RiskProfile).age.let { it >= 18 }
            22 -> return (rowScope as RiskProfile).age.let { it >= 18 }
            // Booleans are written as 1 or 0, so tookMeds true with aura false ends the key in
            // ~1~0.
            23 -> return (rowScope as CycleEntry).let { "${it.date}~${it.severity}~${it.impact}~${if (it.tookMeds) 1 else 0}~${if (it.aura) 1 else 0}" }
            24 -> {
                (rowScope as DrawScope).run {
                    // On a 200 by 300 canvas the radius is 90, the gradient fills a circle of
                    // radius 108, and the gold ring is drawn at 90.
                    val glowRadius = size.minDimension * 0.45f
                    drawCircle(Brush.radialGradient(listOf(WarmGlow, Color.Transparent), center, glowRadius * 1.2f), glowRadius * 1.2f, center)
                    drawCircle(RingGold.copy(alpha = 0.20f), glowRadius, center, style = Stroke(1.dp.toPx()))
                }
                return Unit
            }
            // Types 25 to 27 and every unmatched value mark the node as a heading.
            25 -> { (rowScope as SemanticsPropertyReceiver).heading(); return Unit }
            26 -> { (rowScope as SemanticsPropertyReceiver).heading(); return Unit }
            27 -> { (rowScope as SemanticsPropertyReceiver).heading(); return Unit }
            else -> { (rowScope as SemanticsPropertyReceiver).heading(); return Unit }
        }
    }
}
