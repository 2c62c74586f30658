package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.WaterDrop
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvalio.app.data.AppViewModel

// Composables for the cycle screen: the flow slider with its day label,
// the per-day change summary, and the care section.
// symptomAdvice(String): String is declared elsewhere in this object.
object CycleScreenCards {

    @Composable
    private fun ColumnScope.CyclePhaseSection(
        reportRating: MutableState<Float>,
        reportLabels: List<String>,
        currentIdx: Int,
        model: AppViewModel,
        conflictSnapshots: Map<String, Int>,
        appState: AppState,
    ) {
        // Interactive flow slider
        val sliderVal = reportRating.value.toInt().coerceIn(0, 3)
        // sliderVal truncates the float, so 2.7 reads as level 2 and picks two drops and
        // reportLabels[2].
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Icon left — one faded drop when unset, otherwise one drop per flow level
            Row(verticalAlignment = Alignment.Top) {
                val dropTint = Color(0xFFF43F5E)
                // At level 0 a single faded drop is drawn, so the icon column is never empty.
                if (sliderVal == 0) {
                    Icon(
                        Icons.Filled.WaterDrop,
                        contentDescription = null,
                        modifier = Modifier.size(12.dp),
                        tint = dropTint.copy(alpha = 0.40f)
                    )
                } else {
                    repeat(sliderVal) {
                        Icon(
                            Icons.Filled.WaterDrop,
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                            tint = dropTint
                        )
                    }
                }
            }
            Spacer(Modifier.width(8.dp))
            Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
                // A negative currentIdx shows the prompt instead of a label. Otherwise sliderVal
                // indexes reportLabels directly.
                val flowLabel = if (currentIdx < 0) "Slide to log your flow" else reportLabels[sliderVal]
                Text(flowLabel, color = getTextPrimary(), fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                Text(
                    "Day ${appState.currentCycleDay} of about ${appState.user.cycleLength}",
                    color = getTextMuted(), fontSize = 11.sp
                )
            }
        }
        // With steps = 2 over 0..3 the slider snaps to four stops (0, 1, 2, 3), so reportLabels
        // needs at least four entries. The flow is logged once when the drag ends, not on every
        // change, and coerceIn keeps the index inside 0..3.
        Slider(
            value = reportRating.value,
            onValueChange = { reportRating.value = it },
            steps = 2,
            valueRange = 0f..3f,
            onValueChangeFinished = {
                model.logFlow(reportLabels[reportRating.value.toInt().coerceIn(0, 3)])
            },
            colors = SliderDefaults.colors(
                thumbColor = accentMuted(),
                activeTrackColor = Color(0xFFF43F5E),
                inactiveTrackColor = accentMuted().copy(alpha = 0.22f)
            )
        )
        // Anchor labels left to right
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // SpaceBetween puts the first and last labels under the slider ends, matching the
            // outer stops.
            reportLabels.forEach {
                Text(it, color = getTextMuted(), fontSize = 10.sp)
            }
        }
        // Per-day summary of emptied/changed counts
        if (conflictSnapshots.isNotEmpty()) {
            Spacer(Modifier.height(8.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Chips are sorted by key so their order stays fixed whatever order the map
                // iterates in.
                conflictSnapshots.entries.sortedBy { it.key }.forEach { (key, count) ->
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(10.dp))
                            .background(getBgSurface())
                            .padding(horizontal = 10.dp, vertical = 5.dp)
                    ) {
                        // The text is localized before it is lowercased, so lowercasing applies to
                        // the translated word. For a count of 3 and an emptied key this reads
                        // "<name> · 3× emptied".
                        Text(
                            "${localized(displayNameFor(key))} " +
                            "· $count× ${localized(if (isEmptiedKey(key)) "Emptied" else "Changed").lowercase()}",
                            color = getTextSecondary(), fontSize = 11.sp
                        )
                    }
                }
            }
        }
    }

    @Composable
    private fun ColumnScope.CareTodaySection(
        symptoms: List<String>,
    ) {
        Text("💗 Care for today", color = getHarmonyAccent(),
             fontSize = 14.sp, fontWeight = FontWeight.Bold)
        // With an empty list only the heading is shown.
        symptoms.forEach { s ->
            val advice = symptomAdvice(s)
            Spacer(Modifier.height(10.dp))
            Text(s, color = getTextPrimary(), fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            Text(advice, color = getTextSecondary(), fontSize = 12.sp, lineHeight = 18.sp)
        }
    }
}
