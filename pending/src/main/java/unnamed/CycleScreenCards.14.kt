package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale

val labelsByKey = mapOf(
    Constants.CONSENT_CLOUD_SYNC to Constants.L_CLOUD,
    Constants.CONSENT_AI to Constants.L_AI,
    Constants.CONSENT_ANALYTICS to Constants.L_ANALYTICS,
    Constants.CONSENT_IOS_SYNC to Constants.L_IOS_SYNC,
    Constants.CONSENT_RESEARCH to Constants.L_RESEARCH
)

@Composable
private fun PrivacyLine(emoji: String, title: String, desc: String) {
    Row(modifier = Modifier.padding(vertical = 5.dp)) {
        Text(emoji, fontSize = 16.sp)
        Spacer(modifier = Modifier.width(10.dp))
        Column {
            Text(title, color = AppColors.textPrimary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            Text(desc, color = AppColors.textMuted, fontSize = 12.sp, lineHeight = 17.sp)
        }
    }
}

@Composable
private fun SignsCard(state: AppState, onAction: (QueenAction) -> Unit) {
    val today = StreakRewards.todayKey()
    // This fallback is a fresh day for display when today has no entry. It is not written back
    // into state.
    val day = state.cycleSigns[today] ?: CycleDay(date = today)
    val savedTemp = day.temperature
    // Re-seed the text field whenever the stored temperature changes
    var tempText by remember(savedTemp) {
        // Locale.US keeps the dot separator so the text reads back through the same parser. For
        // example, 37.0 shows as "37.0", and no saved value gives an empty field.
        mutableStateOf(savedTemp?.let { String.format(Locale.US, "%.1f", it) } ?: "")
    }
    GlassCards.GlassCard(modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth(), color = AppColors.skyBlueLight) {
        QuizComponents.CardHeader("ðŸŒ™", ButtonLabels.journalToday, "2/5")
        Spacer(modifier = Modifier.height(12.dp))

        Text(ButtonLabels.basalTemp, fontWeight = FontWeight.Bold, fontSize = 13.sp)
        Text(ButtonLabels.basalTempHint, fontSize = 12.sp, color = AppColors.textSecondary)
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                value = tempText, onValueChange = { tempText = it },
                modifier = Modifier.weight(1f), singleLine = true, shape = RoundedCornerShape(12.dp), placeholder = { Text("36.5") }
            )
            Spacer(modifier = Modifier.width(10.dp))
            // This is read at composition, so the prompt applies only while today has no saved
            // temperature and the prompt was not dismissed.
            val needsIntPrompt = savedTemp == null && !state.intPromptDismissed
            PremiumButtonView(if (needsIntPrompt) ButtonLabels.belowLow else ButtonLabels.done, variant = ButtonVariant.Primary, onClick = {
                if (tempText.isNotEmpty()) {
                    // A comma decimal separator is turned into a dot so input like "36,7" parses.
                    // Text that still does not parse is sent as a null temperature.
                    onAction(QueenAction.SetTemperature(today, tempText.replace(",", ".").toDoubleOrNull()))
                    onAction(QueenAction.RegisterCheckIn)
                    // The mode switch runs only when some text was entered. An empty field takes
                    // the else branch and just registers the check-in.
                    if (needsIntPrompt) {
                        onAction(QueenAction.SetCycleMode(CycleMode.INT))
                        PregnancySettings.setInTwoWeekWait(true)
                        onAction(QueenAction.SetIntensity(80))
                    }
                } else {
                    onAction(QueenAction.RegisterCheckIn)
                }
            }, modifier = Modifier.weight(1f))
        }

        Spacer(modifier = Modifier.height(16.dp))
        Text(ButtonLabels.cycleSignsQuestion, fontWeight = FontWeight.Bold, fontSize = 13.sp)

        // The first values are the stored keys that selection is matched against. Changing them
        // stops existing days from showing their saved choice.
        val opts = listOf("drop" to ButtonLabels.cervicalDrop, "water" to ButtonLabels.cervicalWater, "egg" to ButtonLabels.cervicalEgg,
            "dry" to ButtonLabels.cervicalDry, "cloudy" to ButtonLabels.cervicalCloudy)
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            opts.forEach { pair ->
                val selected = day.cervicalMucus == pair.first
                Row(modifier = Modifier.fillMaxWidth()) {
                    PremiumButtonView(
                        title = (if (selected) "âœ“ " else "") + pair.second,
                        variant = if (selected) ButtonVariant.Primary else ButtonVariant.Secondary,
                        onClick = {
                            onAction(QueenAction.SetCervicalMucus(today, pair.first))
                            onAction(QueenAction.RegisterCheckIn)
                        }
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(16.dp))
        Text(ButtonLabels.cycleSignsLocalOnly, fontSize = 11.sp, color = AppColors.textMuted)
    }
}
