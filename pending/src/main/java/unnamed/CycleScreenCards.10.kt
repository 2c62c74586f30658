package unnamed

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvalio.app.data.AppViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

val labelsByKey = LinkedHashMap<String, String>()

// Until 14 days are logged, shows progress towards the first report;
// afterwards offers to share it, plus the Cycle plan for users without it.
@Composable
private fun FirstCycleReportCard(
    reportReady: Boolean,
    daysLogged: Int,
    cyclePlan: Boolean,
    context: Context,
    state: AppState,
    vm: AppViewModel
) {
    GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
        Text("\uD83C\uDF38 YOUR FIRST CYCLE REPORT", color = AppColors.goldText, fontSize = 12.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(4.dp))
        if (!reportReady) {
            Text("Log how you feel for 14 days", color = AppColors.textPrimary, fontSize = 17.sp, fontWeight = FontWeight.Bold)
            Text("$daysLogged of 14 days logged. When you get there, you can share a summary with your doctor and see which patterns show up in your cycle.", color = AppColors.textMuted, fontSize = 13.sp, lineHeight = 19.sp)
            Spacer(Modifier.height(10.dp))
            LinearProgressIndicator(
                progress = { daysLogged / 14f },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .clip(RoundedCornerShape(4.dp)),
                color = AppColors.accent,
                trackColor = AppColors.bgSurface
            )
        } else {
            Text("Your first report is ready", color = AppColors.textPrimary, fontSize = 17.sp, fontWeight = FontWeight.Bold)
            // The Cycle plan sentence is only added for users without the plan, matching the
            // upgrade button below.
            Text("You logged $daysLogged days. Share a summary with your doctor, made on your phone, shared only with the app you pick." + (if (cyclePlan) "" else " The Cycle plan adds every phase insight and a 90-day report."), color = AppColors.textMuted, fontSize = 13.sp, lineHeight = 19.sp)
            Spacer(Modifier.height(12.dp))
            Button(
                onClick = { shareCycleReport(context, state) },
                modifier = Modifier.fillMaxWidth().height(48.dp),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(AppColors.accent, AppColors.onAccent)
            ) { Text("Share report PDF", fontWeight = FontWeight.SemiBold) }
            if (!cyclePlan) {
                Spacer(Modifier.height(8.dp))
                OutlinedButton(
                    onClick = { vm.confirmCyclePlan() },
                    modifier = Modifier.fillMaxWidth().height(44.dp),
                    shape = RoundedCornerShape(16.dp)
                ) { Text("Upgrade to Cycle") }
            }
        }
    }
}

// Care tips for the health conditions the user picked; nothing is shown when none has a tip.
@Composable
private fun HealthProfileCareCard(conditions: Set<HealthCondition>) {
    val tips = conditions.mapNotNull { condition ->
        // Tips are keyed by the condition's position in the enum.
        val tip = when (condition.ordinal) {
            // Ordinals 0, 1 and anything above 9 fall through to null, so those conditions never
            // appear here. Adding or reordering enum entries changes which tip each condition
            // gets.
            2 -> "Mark the week before your period on your calendar and keep it lighter. Walks, steady meals and sleep help many women. If those days bring thoughts of hurting yourself, call or text 988 right away, and talk to your doctor: PMDD is treatable."
            3 -> "On heavy days, iron-rich food and gentle movement usually feel better than hard workouts. Soaking a pad or tampon every hour, or feeling faint, is a reason to call your doctor."
            4 -> "Predictions are rough guides for you. Log every period start so the app learns your real pattern, and mention big changes to your doctor."
            5 -> "Take your medicine at the same time each day as prescribed. Energy can swing, so let the plan go gentler on sluggish days."
            6 -> "On worn-out or dizzy days, choose walking or stretching over hard cardio. Iron-rich foods with vitamin C help your body absorb iron."
            7 -> "Regular sleep, meals and water help many people. Logging what came before each migraine (food, sleep, your cycle) can show your triggers."
            8 -> "A 10\u201315 minute walk after meals helps blood sugar. If you take insulin or similar medicine, check before hard workouts and keep a fast snack with you."
            9 -> "Brisk walking, cycling and swimming help blood pressure. Breathe out on the effort and skip very heavy lifts that make you hold your breath."
            else -> null
        }
        // The condition is kept with its tip because the card shows the condition's icon and label
        // above the tip.
        if (tip != null) condition to tip else null
    }
    // Returning here also skips the spacer after the card, so a profile with no tips leaves no
    // gap.
    if (tips.isEmpty()) return

    GlassCard(
        Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
        borderColor = AppColors.cardAccent
    ) {
        Text("\uD83E\uDE7A For your health profile", color = AppColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        for ((condition, tip) in tips) {
            Spacer(Modifier.height(8.dp))
            Text("${condition.icon} ${condition.label}", color = AppColors.textSecondary, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
            Text(tip, color = AppColors.textSecondary, fontSize = 13.sp, lineHeight = 18.sp)
        }
        Spacer(Modifier.height(8.dp))
        Text("General guidance, not medical advice. Your doctor knows your situation best.", color = AppColors.textMuted, fontSize = 11.sp)
    }
    // This spacer sits outside the card and separates it from whatever follows.
    Spacer(Modifier.height(12.dp))
}

// Lets the user pick the start day of a period from the last 45 days.
@Composable
private fun LogPeriodDialog(onLog: (String) -> Unit, onDismiss: () -> Unit) {
    // Keys use a fixed pattern and Locale.US, so the string passed to onLog is always yyyy-MM-dd
    // with ASCII digits whatever the device language. The weekday and month names use the default
    // locale because they are only for display.
    val keyFormat = remember { SimpleDateFormat("yyyy-MM-dd", Locale.US) }
    val dayFormat = remember { SimpleDateFormat("EEE", Locale.getDefault()) }
    val monthFormat = remember { SimpleDateFormat("MMM", Locale.getDefault()) }
    // Today is preselected, so pressing Log without tapping a row logs today.
    val selectedDay = remember { mutableStateOf(keyFormat.format(Calendar.getInstance().time)) }
    // The list is built once per dialog and runs from today (offset 0) back to 44 days ago, 45
    // rows in all. It is not rebuilt if the dialog stays open past midnight.
    val days = remember {
        (0 until 45).map { offset ->
            val day = Calendar.getInstance()
            // Calendar.add carries across month and year boundaries, so going back from the 3rd
            // reaches the end of the previous month.
            day.add(Calendar.DAY_OF_YEAR, -offset)
            day
        }
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onLog(selectedDay.value) }) { Text("Log") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancel") }
        },
        title = { Text("When did your period start?") },
        text = {
            LazyColumn(Modifier.heightIn(max = 320.dp)) {
                items(days) { day ->
                    val key = keyFormat.format(day.time)
                    // Rows are matched by their formatted key rather than by Calendar instance, so
                    // the initial selection highlights today's row.
                    val isSelected = selectedDay.value == key
                    Text(
                        "${dayFormat.format(day.time)} ${day.get(Calendar.DAY_OF_MONTH)} ${monthFormat.format(day.time)}",
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { selectedDay.value = key }
                            .padding(vertical = 10.dp),
                        color = if (isSelected) AppColors.accent else AppColors.textPrimary,
                        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
                    )
                }
            }
        },
        containerColor = AppColors.solidSurface
    )
}
