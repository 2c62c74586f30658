package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.SimpleDateFormat

@Composable
private fun logPeriodDialogBody(
    entries: List<Any>,
    dateFormat: SimpleDateFormat,
    monthFormat: SimpleDateFormat,
    yearFormat: SimpleDateFormat,
    dialogState: MutableState<Any>,
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            items(entries) { }
        }
        Spacer(Modifier.height(10.dp))
        Text(
            "Logging each period teaches Cyclewise your real cycle length.",
            color = textMuted,
            fontSize = 12.sp,
        )
    }
}

@Composable
private fun NormalCard(appState: AppState) {
    // The insights are rebuilt only when one of these three keys changes. Otherwise each
    // recomposition reuses the cached list, so buildInsights must take its results from just these
    // inputs.
    val insights = remember(
        appState.periodStarts,
        appState.user.cycleLength,
        appState.user.periodLength,
    ) {
        CycleCalculator.buildInsights(
            appState.periodStarts,
            appState.user.cycleLength,
            appState.user.periodLength,
        )
    }
    GlassCard(
        modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
        borderColor = CardBorderAccent,
    ) {
        Text(
            "🩺 Is this normal?",
            color = textPrimary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
        )
        // Each insight gets one row. If the list is empty, the card still shows the heading and
        // the footer below.
        for (item in insights) {
            Row(Modifier.padding(top = 8.dp), verticalAlignment = Alignment.Top) {
                // Only isNormal chooses the icon, so value, typical and detail never affect it.
                Text(if (item.isNormal) "✅" else "⚠️", fontSize = 14.sp)
                Spacer(Modifier.width(8.dp))
                Column {
                    Text(
                        "${item.label}: ${item.value}  ·  typical ${item.typical}",
                        color = textPrimary,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    Text(
                        item.detail,
                        color = textMuted,
                        fontSize = 12.sp,
                        lineHeight = 16.sp,
                    )
                }
            }
        }
        // This footer appears under every insight list, including an empty one.
        Text(
            "Ranges for adults from ACOG and the NIH. Log each period start for a better picture. Not a diagnosis.",
            Modifier.padding(top = 8.dp),
            textSubtle,
            fontSize = 10.sp,
            lineHeight = 14.sp,
        )
    }
}

val pcosSymptoms = emptyList<String>()

/**
 * This is evaluated once, when the top-level property is first initialized. It keeps the labels in
 * the same order as SymptomQuestionnaire.biblical.
 */
val allSymptoms: List<String> = SymptomQuestionnaire.biblical.map { it.label }

@Composable
private fun PerimenopauseFocusCard(useScripture: Boolean, onClick: () -> Unit) {
    GlassCard(Modifier.padding(horizontal = 20.dp)) {
        Text(
            "🌗 Your perimenopause focus",
            color = textPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
        Spacer(Modifier.height(8.dp))
        for (text in listOf(
            "💪 Strength work 2 days a week protects bone and muscle as estrogen drops.",
            "🔥 Hot flashes: dress in layers, keep the bedroom cool, and note what sets them off (alcohol, caffeine, spicy food, stress).",
            "😴 Sleep: a steady bedtime and a cool, dark room help most. Night sweats count, so log them.",
            "🩺 See your doctor for very heavy bleeding, periods closer than 21 days apart, or bleeding after sex.",
        )) {
            Text(text, Modifier.padding(vertical = 3.dp), textSecondary, fontSize = 13.sp, lineHeight = 18.sp)
        }
        // The verse appears only when useScripture is true. The tips and the button show either
        // way.
        if (useScripture) {
            Text(
                "“Even to your old age and gray hairs I am he, I am he who will sustain you.” Isaiah 46:4",
                Modifier.padding(top = 6.dp),
                textMuted,
                fontSize = 12.sp,
                lineHeight = 17.sp,
            )
        }
        // The 48dp minimum height keeps the button a comfortable touch target even when its text
        // is short. Taller content can still make it grow.
        TextButton(
            onClick = onClick,
            modifier = Modifier.defaultMinSize(minHeight = 48.dp),
        ) { Text("Log symptoms") }
    }
}
