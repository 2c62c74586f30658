package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvalio.app.data.AppViewModel

abstract class CycleScreenCards {

    companion object {
        /**
         * Reading either property before it is assigned throws
         * UninitializedPropertyAccessException.
         */
        lateinit var labelsByKey: LinkedHashMap<String, String>
        lateinit var items: List<Any>

        /**
         * trying switches the title, the prevention disclaimer and the trying-only tips; the
         * disclaimer below about birth control shows in both modes.
         */
        @Composable
        private fun ColumnScope.fertilityCardContent(trying: Boolean, todayRisk: FertilityForecast, u: UiState, todayIso: String, fColor: Color, onToggleTest: () -> Unit, estimate: Pair<String, FertilityMethod>, ovulDate: String, days: List<FertilityForecast>) {
            val titleText = if (trying) "👶 Best days to try" else "🌿 Fertility today"
            Text(titleText, color = AppColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold)

            // Prevention disclaimer, shown as plain body text.
            if (!trying) {
                Text("Avoiding pregnancy? Daybloom can't tell you which days are safe, and no app's calendar should be your only method. Talk with a doctor about birth control, or, if you prefer natural family planning, learn it from a certified instructor (for example Creighton, Marquette, Billings or FEMM) and chart with their method.", color = AppColors.textMuted, fontSize = 11.sp, lineHeight = 15.sp, modifier = Modifier.padding(top = 4.dp))
            }

            Spacer(Modifier.height(4.dp))
            // Today's line in plain words, with the study probability when there is one.
            val todayLevel = if (todayRisk.probability > 0.0) {
                // This branch runs only when the probability is above zero, and toInt truncates,
                // so 0.256 reads as 25%.
                val stageLabel = when (todayRisk.level) {
                    ShadeLevel.LOW -> "Lower chance"
                    ShadeLevel.FERTILE -> "Fertile"
                    ShadeLevel.HIGH -> "High"
                    ShadeLevel.PEAK -> "Peak"
                }
                "Today: ${stageLabel.lowercase()} fertility (about ${(todayRisk.probability * 100).toInt()}% chance of pregnancy from sex today, in studies of couples trying)."
            } else {
                "Today: lower chance of pregnancy, but not zero."
            }
            Text(todayLevel, color = AppColors.textSecondary, fontSize = 13.sp, lineHeight = 18.sp)
            Spacer(Modifier.height(10.dp))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.Top) {
                // Each entry gets an equal share of the row width through weight(1f), so more days
                // make narrower cells, and an empty list leaves the row empty.
                days.forEach { fd ->
                    val isToday = fd.date == todayIso
                    // LOW and any later levels fall to the faint white tint rather than the
                    // fertility colour.
                    val cellColor = when (fd.level) {
                        ShadeLevel.PEAK -> fColor
                        ShadeLevel.HIGH -> fColor.copy(alpha = 0.7f)
                        ShadeLevel.FERTILE -> fColor.copy(alpha = 0.4f)
                        else -> Color.White.copy(alpha = 0.08f)
                    }
                    // Today's cell keeps its shade at full opacity and gets a 2dp white border;
                    // every other cell drops to 80% of its shade's alpha, so HIGH goes from 0.7 to
                    // 0.56 and LOW from 0.08 to 0.064.
                    Column(Modifier.weight(1f).clip(RoundedCornerShape(8.dp)).background(cellColor.copy(alpha = if (isToday) 1f else cellColor.alpha * 0.8f)).border(if (isToday) 2.dp else 0.dp, if (isToday) Color.White else Color.Transparent, RoundedCornerShape(8.dp)).padding(vertical = 6.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        // First word of the formatted date; falls back to the last two characters of the ISO date.
                        val datePart = formatShortDate(fd.date); val firstWord = datePart.substringBefore(" "); val narrowLabel = if (firstWord.isBlank()) fd.date.takeLast(2) else firstWord
                        // The percentage comes from the day's probability, not from its shade.
                        Text(narrowLabel, color = Color.White, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
                        // Truncation applies here too, so any probability below 0.01 shows as 0%.
                        Text("${(fd.probability * 100).toInt()}%", color = Color.White, fontSize = 10.sp)
                    }
                }
            }
            Spacer(Modifier.height(8.dp))
            if (trying) {
                Text("Sex every day or every other day from 5 days before ovulation through ovulation day gives the best chance. Peak days are the 2 days before ovulation and the day itself.", color = AppColors.readable(Color(0xFF6EE7B7)), fontSize = 12.sp, lineHeight = 17.sp)
            }
            Spacer(Modifier.height(8.dp))
            // Toggle for a positive ovulation test logged today.
            val ovulatedToday = todayIso in u.positiveTestDays
            Text(
                if (ovulatedToday) "✓ Positive ovulation test today (tap to undo)" else "🧪 Got a positive ovulation test today? Tap to log it",
                modifier = Modifier.clip(RoundedCornerShape(8.dp)).clickable(onClick = onToggleTest).padding(vertical = 4.dp),
                color = if (ovulatedToday) fColor else AppColors.textPrimary
            , fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            // ovulDate is only shown in this line, so a CALENDAR estimate shows no ovulation date
            // at all.
            if (estimate.second != FertilityMethod.CALENDAR) {
                // Not a date promise: an estimate and the method it came from.
            Text("Ovulation estimate: ${formatShortDate(ovulDate)}, from ${estimate.second.label}.", color = AppColors.textMuted, fontSize = 11.sp)
            }
            Spacer(Modifier.height(8.dp))
            if (trying) Text("Can timing choose a boy or a girl? No. Large studies found the timing of sex around ovulation doesn't change the odds; it stays about 50/50.", color = AppColors.textMuted, fontSize = 11.sp, lineHeight = 15.sp)
            // Always shown.
            Text("Not a method of birth control. Cycles shift, sperm can live up to 5 days, and with typical use up to about 1 in 4 people relying on fertility awareness alone get pregnant within a year. If you don't want to get pregnant, use contraception every time.",
                color = AppColors.textSubtle, fontSize = 10.sp, lineHeight = 14.sp, modifier = Modifier.padding(top = 4.dp))
            // Subfertility nudge belongs to the trying branch only.
            if (trying) Text("Trying for 12 months (6 if you're 35 or older) without a pregnancy? It's a good time to see a doctor.",
                color = AppColors.textSubtle, fontSize = 10.sp, lineHeight = 14.sp, modifier = Modifier.padding(top = 4.dp))
        }

// First-cycle card; counts distinct logged days and treats 14 or more as enough.
@Composable
private fun FirstCycleReportCard(model: AppViewModel, u: UiState) {
    val ctx = LocalContext.current
    // Several logs on the same date count once, so 14 entries spread over 13 dates still fall
    // short.
    val days = u.dailyLogs.map { it.date }.toSet().size
    val enough = days >= 14
    val aiOk = FeatureGate.isEnabled(u.features, AiFeature.CYCLE_INSIGHTS)
    AppComponents.GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth(), color = AppColors.cycleTint) { cycleCardContent(enough, days, aiOk, ctx, u, model) }
}

}
}
