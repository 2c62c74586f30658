/*
 * Shows a fasting card that either offers preset fast lengths to start or tracks a running fast
 * against its goal. Time comes from a remembered clock value that is refreshed once a minute while
 * u.fastStartMs is positive, and the started flag, elapsed hours and progress are all recomputed
 * from that value on each recomposition. Actions go to the model: startFast from the preset chips,
 * endFast for stopping before the goal, and completeFast only after a confirmation dialog once the
 * goal is reached.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvalio.app.data.AppViewModel
import kotlin.math.max
import kotlinx.coroutines.delay

@Composable
fun FastingCard(model: AppViewModel, u: UiState) {
    // Seeded at first composition and updated only by the loop below, so elapsed figures can lag
    // real time by up to a minute.
    var nowMs by remember { mutableStateOf(System.currentTimeMillis()) }
    val fastStart = u.fastStartMs

    // Keep the screen ticking while a fast is running; stop otherwise.
    LaunchedEffect(fastStart) {
        // fastStart is captured for each run of the effect, and the effect restarts when it
        // changes, so a zero value ends the loop and no timer runs while idle.
        while (fastStart > 0) {
            nowMs = System.currentTimeMillis()
            delay(60_000)
        }
    }
    // Runs on first composition and again whenever the fast start or the minute tick changes, so
    // while a fast runs it is called about once a minute.
    LaunchedEffect(fastStart, nowMs) { model.syncScheduleCheck() }

    // Example: a start 200,000 ms ahead of now still counts as started, while one 400,000 ms ahead
    // does not, and the card shows the start options instead.
    val started = fastStart > 0 && fastStart <= nowMs + 300_000 // starts more than 5 min in the future don't count
    // In the early-start case above, nowMs - fastStart is negative, so max clamps elapsed to 0.
    // Example: 59,400,000 ms / 3,600,000 gives 16.5 hours.
    val elapsedHours = if (started) max((nowMs - fastStart) / 3_600_000.0, 0.0) else 0.0
    // The floor of 1 keeps the progress division and the hours-to-go figures from dividing by zero
    // when the stored goal is 0 or negative.
    val goalHours = u.fastGoalHours.coerceAtLeast(1)

    GlassCard(Modifier.padding(horizontal = 20.dp)) {
        if (!started) {
            Text("Fast and pray", color = AppColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            Text(
                "\"When you fast… your Father, who sees what is done in secret, will reward you.\" — Matthew 6:17-18",
                color = AppColors.textMuted, fontSize = 12.sp, lineHeight = 18.sp
            )
            SpacerComposables.verticalSpace(12f, Modifier)
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
                // Each chip passes its hour count (12, 16 or 24) to startFast, and the label is
                // only for display.
                listOf(12 to "12h", 16 to "16h", 24 to "24h").forEach { (h, label) ->
                    Box(
                        Modifier
                            .weight(1f)
                            .glassFill(14f)
                            .background(AppColors.accentLight().copy(alpha = 0.16f))
                            .border(1.dp, AppColors.accentMuted().copy(alpha = 0.35f), RoundedCornerShape(14.dp)).clickable {
                                model.startFast(h)
                            }
                            .padding(vertical = 12.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(label, color = AppColors.goldText, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                            Text("fast", color = AppColors.textMuted, fontSize = 10.sp)
                        }
                    }
                }
            }
            // The count is hidden when it is 0 or less.
            if (u.fastsCompleted > 0) {
                Spacer(Modifier.height(8.dp))
                Text("${u.fastsCompleted} fasts completed", color = AppColors.goldText, fontSize = 12.sp)
            }
            SpacerComposables.verticalSpace(6f, Modifier)
            Text(
                "Skip fasting if you are pregnant, nursing, diabetic, or have a history of disordered eating — talk to your doctor first.",
                color = AppColors.textSubtle, fontSize = 10.sp, lineHeight = 14.sp
            )
        } else {
            // The value is not capped: 18 elapsed hours on a 16 hour goal gives 1.125.
            val progress = (elapsedHours / goalHours).toFloat()
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                StatRing(progress, 76.dp, AppColors.goldDark(), String.format("%.1fh", elapsedHours), "of ${goalHours}h", 8f)
                ModifierHelpers.addWidthSpacer(14f, Modifier)
                Column(Modifier.weight(1f)) {
                    Text(
                        if (elapsedHours >= goalHours) "Goal reached!" else "Fasting in progress",
                        color = AppColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold
                    )
                    Text(
                        if (elapsedHours >= goalHours) "Break your fast gently and give thanks."
                        else when {
                            // The remaining hours cannot go negative here, because this branch
                            // runs only while elapsed is below the goal.
                            u.user.settings.isFaithMode() -> String.format("When hunger comes, turn it into prayer. %.1f hours to go.", goalHours - elapsedHours)
                            else -> String.format("%.1f hours to go. Drink water, and stop if you feel unwell.", goalHours - elapsedHours)
                        },
                        color = AppColors.textMuted, fontSize = 12.sp, lineHeight = 17.sp
                    )
                }
            }
            Spacer(Modifier.height(10.dp))
            // The flag is held only while the running-fast branch is composed; if the fast stops
            // counting as started, the flag is dropped and starts as false the next time.
            var showComplete by remember { mutableStateOf(false) }
            if (showComplete) {
                AlertDialog(
                    containerColor = AppColors.solidSurface,
                    onDismissRequest = { showComplete = false },
                    confirmButton = { TextButton({
                        // The flag is cleared after the call so the dialog closes.
                        model.completeFast(); showComplete = false
                    }) { Text("Complete Fast") } },
                    dismissButton = { TextButton({ showComplete = false }) { Text("Cancel") } },
                    title = { Text("Complete your fast?") },
                    text = {
                        Text(
                            String.format(
                                "This will log your %.1f-hour fast.", elapsedHours
                            )
                        )
                    }
                )
            }
            // Before the goal, the fast ends at once with no confirmation; after it, the tap only
            // opens the dialog, and completeFast waits for its confirm button.
            Button(
                onClick = { if (elapsedHours >= goalHours) showComplete = true else model.endFast() },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.buttonColors(containerColor = if (elapsedHours >= goalHours) ModifierHelpers.neutralColor() else ModifierHelpers.neutralOverlay(0.25f))
            ) {
                // The label and colors use the same goal test as onClick, so what the button says
                // matches what it does.
                Text(
                    if (elapsedHours >= goalHours) "Complete Fast · earn LOFE" else "Finished early",
                    fontWeight = FontWeight.SemiBold,
                    color = if (elapsedHours >= goalHours) Color.Black else AppColors.textPrimary
                )
            }
        }
    }
}
