package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvalio.app.data.AppViewModel

object CycleScreenCards {


    /**
     * Shows the estimated fertile date range. When highlight is true, a note about the most
     * fertile days is added below it.
     */
    @Composable
    private fun ColumnScope.fertileWindowText(prediction: CyclePrediction, highlight: Boolean) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = "🌿", fontSize = 22.sp)
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) gives the text column the width left after the icon, so long lines wrap
            // instead of overflowing the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = "Fertile window (estimate)",
                    color = textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                Text(
                    text = "${formatShortDate(prediction.fertileStart)} – ${formatShortDate(prediction.fertileEnd)}",
                    color = textSecondary,
                    fontSize = 13.sp,
                )
                if (highlight) {
                    Text(
                        text = "Your most fertile days are the 2 days before ovulation and ovulation day itself.",
                        color = goldLight.readable(),
                        fontSize = 11.sp,
                        lineHeight = 16.sp,
                    )
                }
            }
        }
    }

    /**
     * The cycle-insights card body — free preview + plan-gated full list + premium upsell.
     */
    @Composable
    private fun ColumnScope.cycleInsightsContent(
        state: AppState,
        insights: List<String>,
        model: AppViewModel,
    ) {
        // The logged-day count is shown even when there are no insights yet.
        Text(
            text = "${state.symptomHistory.size} days logged",
            color = textMuted,
            fontSize = 12.sp,
        )
        Spacer(modifier = Modifier.height(8.dp))
        if (insights.isEmpty()) {
            Text(
                text = "Log how you feel for a few days and AlvaLio will show which symptoms show up in which part of your cycle — so you can plan ahead.",
                color = textSecondary,
                fontSize = 13.sp,
                lineHeight = 19.sp,
            )
        } else {
            // Without the plan's cycle-insights access only the first insight is shown
            val hasSubscription = isFeatureUnlocked(state.plan, DailyQuota.CYCLE_INSIGHTS)
            // insights is non-empty here, so take(1) always leaves exactly one item as the free
            // preview.
            val visibleInsights = if (hasSubscription) insights else insights.take(1)

            for (insight in visibleInsights) {
                Row(modifier = Modifier.padding(vertical = 4.dp), verticalAlignment = Alignment.Top) {
                    Text(text = "•", color = harmonyAccent, fontSize = 14.sp)
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(text = insight, color = textPrimary, fontSize = 13.sp, lineHeight = 19.sp)
                }
            }

            // The upsell appears only when something is actually hidden. With a single insight,
            // the preview already shows everything.
            if (!hasSubscription && insights.size > 1) {
                Spacer(modifier = Modifier.height(8.dp))
                // clip comes before background so the fill follows the rounded corners. The border
                // uses the same 10.dp shape.
                val lockCard = Modifier.fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .background(accentDark.copy(alpha = 0.18f))
                    .border(1.dp, accentMuted.copy(alpha = 0.4f), RoundedCornerShape(10.dp))
                // Keyed on model, so recomposition reuses the same click handler until the model
                // changes.
                val openPricing = remember(model) { ViewModelActionDispatcher(20, model) }
                Box(
                    modifier = lockCard
                        .clickable(onClick = openPricing)
                        .padding(12.dp),
                ) {
                    // The hidden count excludes the preview. With 3 insights this reads "2 more
                    // insights", and with 2 it reads "1 more insight".
                    Text(
                        text = "👑 ${insights.size - 1} more insight${if (insights.size == 2) "" else "s"} with Premium →",
                        color = harmonyAccent,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
    }

}
