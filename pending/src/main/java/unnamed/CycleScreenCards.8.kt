package unnamed

import unnamed.CyclePhase3 as CyclePhase
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object CycleScreenCards {

    @Composable
    private fun CycleStrip(s: CycleUiState) {
        val len = s.user.cycleLength
        // One bar per cycle day; the current day is taller, fully opaque and outlined.
        Row(Modifier.padding(horizontal = 20.dp).fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.Bottom) {
            // A cycle length of zero or less gives an empty range, so no bars are drawn.
            for (d in 1..len) {
                val sev = CycleCalculator.cycleDayOf(d, s.user.periodLength, len)
                val isT = d == s.cycleDay
                // parseColor throws IllegalArgumentException if the phase's hex string cannot be
                // parsed.
                val c = Color(android.graphics.Color.parseColor(sev.colorHex))
                // With weight 1f every bar gets an equal share of the row, so bars get narrower as
                // the cycle gets longer.
                Box(Modifier.weight(1f).height(if (isT) 34.dp else 22.dp).clip(RoundedCornerShape(3.dp)).background(if (isT) c else c.copy(alpha = 0.4f)).then(if (isT) Modifier.border(1.dp, AppColors.highlightBorder, RoundedCornerShape(3.dp)) else Modifier))
            }
        }
        Spacer(Modifier.height(8.dp))
        // Legend: one colour dot and label per phase.
        Row(Modifier.padding(horizontal = 20.dp).fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
            // Legend entries follow the enum's declaration order.
            for (sv in CyclePhase.values()) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(Modifier.size(8.dp).clip(CircleShape).background(Color(android.graphics.Color.parseColor(sv.colorHex))))
                    Spacer(Modifier.width(4.dp))
                    Text(sv.label, color = AppColors.textMuted, fontSize = 10.sp)
                }
            }
        }
    }

    @Composable
    private fun FertilityCard(s: CycleUiState, today: String, onAction: () -> Unit) {
        val currentDate = AppDates.today()
        val focused = s.user.goal == CycleGoal.CONCEIVE
        // Classification is re-run only when today, the LH-positive days or the history map
        // change.
        val ovulation = remember(today, s.lhPositiveDays, s.historyMap) {
            OvulationEstimator.classifyDay(today, s.historyMap, s.lhPositiveDays)
        }
        val entry = ovulation.first
        val dayNum = DateFormatUtil.daysBetween(entry, currentDate)
        // Offsets with no entry in the odds table count as probability 0.0.
        val baseProb = FertilityOdds.byDay[dayNum] ?: 0.0
        // Fertility band by day offset from the estimated ovulation date.
        val fBand = when (dayNum) { 0, -1, -2 -> 4; -3 -> 3; -5, -4, 1 -> 2; else -> 1 }
        val fDay = FertilityDay(currentDate, dayNum, baseProb, fBand)
        // Keyed only on entry, so the window is rebuilt only when the estimated ovulation date
        // moves.
        val fertWindow = remember(entry) {
            // Seven days, from 5 days before to 1 day after entry, banded the same way as fBand
            // above.
            val rawDays = (-5..1).map { targetDay ->
                val d = DateFormatUtil.shiftDate(targetDay, entry)
                val p = FertilityOdds.byDay[targetDay] ?: 0.0
                val b = when (targetDay) { -5, -4, 1 -> 2; -3 -> 3; -2, -1, 0 -> 4; else -> 1 }
                FertilityDay(d, targetDay, p, b)
            }
            rawDays
        }
        val context = LocalContext.current
        val fertileGreen = Color(0xFF10B981)

        GlassCards.GlassCard(
            Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
            containerColor = AppColors.fertilityCardTint,
        ) {
            FertilityCardContent(focused, fDay, s, currentDate, fertileGreen, onAction, ovulation, entry, fertWindow)
        }
    }

    val allSymptoms = commonSymptoms + pcosSymptomItems

    val pcosSymptoms = pcosSymptomItems
}
