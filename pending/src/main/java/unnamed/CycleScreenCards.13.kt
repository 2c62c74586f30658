package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Cards shown on the cycle screen. The due-date change is a date picker. */
object CycleScreenCards {

    // postpartum card: recovery notes, a mental-health hotline, and a link to the new-parents check-in.
    @Composable
    private fun PostpartumCard(onOpenCheckIn: () -> Unit) {
        AppComponents.GlassCard(
            modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
            accent = skyBlueLight,
        ) {
            Text("🍼 The months after birth", color = textPrimary, fontWeight = FontWeight.Bold, fontSize = 16.sp)
            Spacer(Modifier.height(6.dp))
            Text(
                "Your body is healing, so period predictions are paused. Rest when you can, eat and " +
                    "drink well, and start with short walks. Wait for your doctor's okay before harder " +
                    "exercise. Periods often take weeks or months to return, especially while breastfeeding.",
                color = textSecondary, fontSize = 13.sp, lineHeight = 19.sp,
            )
            Spacer(Modifier.height(8.dp))
            Text(
                "Feeling low, anxious or not like yourself for more than two weeks is common and " +
                    "treatable. Call or text the National Maternal Mental Health Hotline at 1-833-852-6262, " +
                    "any time. If you ever think about harming yourself or your baby, call 988 or 911 now.",
                color = textPrimary, fontSize = 12.sp, lineHeight = 17.sp,
            )
            Spacer(Modifier.height(8.dp))
            Text(
                "Open the new-parents check-in →",
                color = Color(0xFFF472B6), fontSize = 13.sp, fontWeight = FontWeight.SemiBold,
                modifier = Modifier.clickable { onOpenCheckIn() }.padding(vertical = 6.dp),
            )
        }
    }

    // a prediction mini-card tinted with the given color.
    @Composable
    private fun PredCard(value: String, label: String, detail: String, color: Color, modifier: Modifier = Modifier) {
        AppComponents.GlassCard(modifier = modifier, accent = color) {
            Text(value, fontSize = 20.sp)
            Spacer(Modifier.height(4.dp))
            Text(label, color = textMuted, fontSize = 11.sp)
            Text(detail, color = readable(color), fontSize = 16.sp, fontWeight = FontWeight.Bold)
        }
    }

    // week-by-week pregnancy guide: countdown, baby's size, week facts, a tip, and the due-date picker.
    @Composable
    private fun PregnancyCard(uiState: UiState, onSave: (String) -> Unit) {
        // This is read on each recomposition, so the week and countdown follow the current day.
        val today = StreakRewards.todayKey()
        val w = CycleAnalyzer.gestationalWeek(uiState.pregnancyDue, today)
        var showPicker by remember { mutableStateOf(false) }

        AppComponents.GlassCard(
            modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
            accent = skyBlueLight,
        ) {
            // With no week from the stored due date, only the prompt appears. The change-date link
            // below is still shown so a date can be set.
            if (w == null) {
                Text("🤰 Pregnancy", color = textPrimary, fontWeight = FontWeight.Bold, fontSize = 16.sp)
                Text("Set your due date to see your week-by-week guide.", color = textSecondary, fontSize = 13.sp)
            } else {
                val info = CycleAnalyzer.pregnancyWeekInfo(w)
                // This uses the same today as the week lookup, so the countdown and the week agree
                // within one composition.
                val daysTo = DateFormats.daysBetween(today, uiState.pregnancyDue)
                // days along, counted back from the due date over a 280-day term
                val remaining = (280 - daysTo).coerceAtLeast(0)
                val wks = remaining / 7
                val days = remaining % 7
                // Zero weeks shows days only and whole weeks drop the day part, so the text never
                // reads "0 weeks" or "0 days" after a week count.
                val countdown = when {
                    wks == 0 -> "$days days"
                    days == 0 -> "$wks weeks"
                    else -> "$wks weeks, $days days"
                }
                Text("🤰 $countdown", color = textPrimary, fontSize = 24.sp, fontWeight = FontWeight.ExtraBold)
                // daysBetween(today, due): >= 0 still ahead, < 0 past due.
                val dueLine = when {
                    daysTo >= 0 -> "$daysTo days to your due date"
                    else -> "${-daysTo} days past your due date"
                }
                Text(
                    "Baby is about the size of ${info.size} · $dueLine",
                    color = harmonyAccent, fontSize = 13.sp,
                )
                Spacer(Modifier.height(8.dp))
                // week-specific baby illustration.
                BabyArtView(week = w, modifier = Modifier.padding(bottom = 10.dp))
                Text("👶 ${info.babyDetail}", color = textPrimary, fontSize = 14.sp, lineHeight = 20.sp)
                Text("💗 ${info.momTip}", color = textSecondary, fontSize = 14.sp, lineHeight = 20.sp,
                    modifier = Modifier.padding(top = 4.dp))
                // Example: week 20 gives 0.5 of the bar.
                LinearProgressIndicator(
                    progress = { w / 40f },
                    modifier = Modifier.fillMaxWidth().padding(top = 10.dp).height(6.dp).clip(RoundedCornerShape(3.dp)),
                    color = Color(0xFFF472B6),
                    trackColor = NeutralOverlay(0.08f),
                )
            }
            // This link shows in both branches and is the only way to open the picker.
            Text(
                if (w == null) "Set due date ›" else "Change due date (${formatShortDate(uiState.pregnancyDue)}) ›",
                color = purpleText, fontSize = 13.sp, fontWeight = FontWeight.SemiBold,
                modifier = Modifier.padding(top = 8.dp).clip(RoundedCornerShape(6.dp))
                    .clickable { showPicker = true }.padding(vertical = 4.dp),
            )
            // safety: warning signs that need medical care right away.
            Text(
                "Get medical care right away for: a headache that won't go away or gets worse, dizziness or fainting, vision changes, a fever of 100.4°F or higher, extreme swelling of your hands or face, trouble breathing, chest pain or a racing heartbeat, severe nausea and vomiting, severe belly pain that doesn't go away, overwhelming tiredness, bleeding or fluid leaking from the vagina, a swollen, red or painful leg, regular contractions before 37 weeks, your baby moving less than usual, or thoughts of harming yourself or your baby. Call 911 for chest pain, trouble breathing, fainting or a seizure.",
                color = Color(0xFFFCA5A5), fontSize = 11.sp, lineHeight = 16.sp,
                modifier = Modifier.padding(top = 6.dp),
            )
        }

        // The dialog sits outside the card so it is not laid out inside the card's content.
        // showPicker is remembered, so it stays open across recompositions.
        if (showPicker) {
            // parse the stored due date (yyyy-MM-dd, UTC day -> ms) to preselect; nothing preselected if unparseable.
            val preselectMs = runCatching {
                // Parsing in UTC matches how the picker keys days (UTC midnight), so the stored
                // day is preselected as itself and not shifted by the device zone.
                SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    .apply { timeZone = TimeZone.getTimeZone("UTC") }
                    .parse(uiState.pregnancyDue)?.time
            }.getOrNull()
            // The state is remembered inside the showPicker branch, so it is dropped when the
            // dialog closes and each opening preselects the currently stored due date again.
            val pickerState = rememberDatePickerState(initialSelectedDateMillis = preselectMs)
            DatePickerDialog(
                onDismissRequest = { showPicker = false },
                confirmButton = {
                    TextButton(onClick = {
                        val ms = pickerState.selectedDateMillis  // UTC-midnight millis for the chosen day
                        if (ms != null) {
                            // Formatting in UTC gives back the exact day picked; in a zone behind
                            // UTC, local formatting would save the day before.
                            val fmt = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                                .apply { timeZone = TimeZone.getTimeZone("UTC") }
                            // Save with no day selected closes the dialog without calling onSave.
                            onSave(fmt.format(Date(ms)))
                        }
                        showPicker = false
                    }) { Text("Save") }
                },
                dismissButton = { TextButton(onClick = { showPicker = false }) { Text("Cancel") } },
            ) {
                DatePicker(state = pickerState)
            }
        }
    }
}
