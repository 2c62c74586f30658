package unnamed

import unnamed.CyclePhase3 as CyclePhase
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/*
 * Cycle status column: setup prompt, pregnancy countdown or cycle-day ring with
 * postpartum, perimenopause and period-prediction texts, and the log-period button.
 */
@Composable
fun CycleStatusColumn(
    cycleSetUp: Boolean,
    uiState: UiState,
    pausedState: State<Boolean>,
    errorState: MutableState<Boolean>
) {
    val D = AppColors
    val user = uiState.user
    // Phase + cycle-day header.
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        if (!cycleSetUp) {
            Text("\uD83C\uDF38", fontSize = 56.sp)
            Spacer(Modifier.height(8.dp))
            Text("Let's set up your cycle", color = D.getTextPrimary(), fontWeight = FontWeight.Bold, fontSize = 20.sp)
            Text(
                "Log the first day of your last period to unlock your phase, predictions, and daily wellness plan.",
                color = D.getTextMuted(),
                fontSize = 13.sp,
                textAlign = TextAlign.Center,
                lineHeight = 19.sp
            )
        } else {
            val pregnancyDue = uiState.pregnancyDue
            // Only a 10-character due date counts as set; anything else falls back to the
            // cycle-day ring. This test must stay in step with hideLogButton below.
            val isPregnancyRingState = uiState.user.goal == CycleGoal.PREGNANT && pregnancyDue.length == 10
            if (isPregnancyRingState) {
                val dueDays = DateFormats.daysBetween(StreakRewards.todayKey(), pregnancyDue)
                // A pregnancy lasts 280 days (40 weeks); days elapsed are counted back from the due date.
                val currentDay = (280 - dueDays).coerceIn(0, 300)
                // currentDay may reach 300 for an overdue pregnancy, but the ring stops at full.
                // For example, dueDays = -10 gives currentDay 290, a label of "41w 3d" and
                // progress 1.0.
                val progress = (currentDay / 280f).coerceIn(0f, 1f)
                AppComponents.StatRing(
                    progress = progress,
                    sizeDp = 150.dp,
                    color = D.skyBlueLight,
                    center = "${currentDay / 7}w ${currentDay % 7}d",
                    below = "of 40 weeks",
                    centerSp = 14f
                )
                Spacer(Modifier.height(10.dp))
                Text(
                    "🤰 Pregnancy",
                    color = D.getHarmonyAccent(),
                    fontWeight = FontWeight.Bold,
                    fontSize = 20.sp
                )
                val dueLabel = "Due ${formatShortDate(pregnancyDue)}"
                // A negative dueDays means the due date has passed, so it is negated to show a
                // positive count of days past.
                val milestone = if (dueDays >= 0) "$dueLabel · $dueDays days to go" else "$dueLabel · ${-dueDays} days past"
                Text(milestone, color = D.getTextSecondary(), fontSize = 14.sp)
            } else {
                val cyclePhase = uiState.cyclePhase
                val isPeriodPhase = cyclePhase == CyclePhase.MENSTRUAL
                val currentCycleDay = uiState.currentCycleDay
                val cycleLen = user.cycleLength
                // coerceAtLeast(1) prevents division by zero when cycleLength is 0. The result is
                // clamped below, because currentCycleDay can run past the cycle length. For
                // example, day 14 of 28 gives 0.5, and day 35 of 28 shows as a full ring.
                val ringProgress: Float = currentCycleDay.toFloat() / cycleLen.coerceAtLeast(1)
                AppComponents.StatRing(
                    progress = ringProgress.coerceIn(0.0f, 1.0f),
                    sizeDp = 150.dp,
                    color = D.skyBlueLight,
                    center = "Day $currentCycleDay",
                    below = "${if (isPeriodPhase) "period · of " else "of "}$cycleLen",
                    centerSp = 14f
                )
                Spacer(Modifier.height(10.dp))
                val perimenopauseActive = CheckInOptions.isPerimenopause(uiState)
                Text(
                    if (perimenopauseActive) "🌗 Perimenopause" else cyclePhase.title + " " + cyclePhase.prefix + " phase",
                    color = D.getHarmonyAccent(),
                    fontWeight = FontWeight.Bold,
                    fontSize = 20.sp
                )
                if (perimenopauseActive) {
                    Text(
                        "Day $currentCycleDay since your last period · cycles can shift now, so dates are a rough guide",
                        color = D.getTextMuted(),
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(horizontal = 12.dp)
                    )
                }
                val cyclePrediction = uiState.cyclePrediction
                // The order sets priority. The postpartum text wins over paused, and paused wins
                // over the prediction. While perimenopause is active, no prediction text is shown.
                if (user.goal == CycleGoal.POSTPARTUM) {
                    Text(
                        "After a birth, periods can take weeks or months to come back, especially while breastfeeding. You can get pregnant before your first period returns.",
                        color = D.getTextSecondary(),
                        fontSize = 13.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 18.sp,
                        modifier = Modifier.padding(horizontal = 12.dp)
                    )
                } else if (pausedState.value) {
                    Text(
                        "Predictions are paused while you heal. Log your period when it returns.",
                        color = D.getTextSecondary(),
                        fontSize = 13.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 18.sp,
                        modifier = Modifier.padding(horizontal = 12.dp)
                    )
                } else if (cyclePrediction != null && !perimenopauseActive) {
                    val daysLate = cyclePrediction.daysLate
                    // An irregular cycle that runs late gets a neutral day count instead of a
                    // "late" message, so this check must come before the daysLate branches. A
                    // delay of 7 or more days adds the pregnancy-test hint.
                    val predictionMessage = if (daysLate > 0 && user.regularity == CycleRegularity.IRREGULAR) {
                        "Day $currentCycleDay since your last period. Log it when it starts"
                    } else if (daysLate == 1) {
                        "Period is 1 day late. Log it when it starts"
                    } else if (daysLate > 1) {
                        "Period is " + daysLate + " days late. Log it when it starts" +
                            if (daysLate >= 7) ", or consider a pregnancy test" else ""
                    } else {
                        // Reached only when daysLate is 0 or less.
                        val daysUntil = cyclePrediction.daysUntil
                        when {
                            daysUntil == 0 -> "Period expected today"
                            daysUntil == 1 -> "Period expected tomorrow"
                            else -> "Next period in " + daysUntil + " days"
                        }
                    }
                    Text(predictionMessage, color = D.getTextSecondary(), fontSize = 14.sp)
                }
            }
        }
        // Mirrors isPregnancyRingState, so the log button is hidden only while the pregnancy ring
        // is shown.
        val hideLogButton = cycleSetUp &&
            uiState.user.goal == CycleGoal.PREGNANT &&
            uiState.pregnancyDue.length == 10
        if (!hideLogButton) {
            Spacer(Modifier.height(14.dp))
            Button(
                onClick = { errorState.value = true },
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.buttonColors(containerColor = D.accentDark(), contentColor = D.premiumTextDark)
            ) {
                Text(
                    when {
                        !cycleSetUp -> "\uD83C\uDF39 Log my last period"
                        // The first matching case wins, so an unset cycle always shows "Log my
                        // last period", even when postpartum or paused.
                        uiState.user.goal == CycleGoal.POSTPARTUM || pausedState.value -> "\uD83C\uDF39 Log when your period returns"
                        else -> "\uD83C\uDF39 Log period start"
                    },
                    color = D.premiumTextDark,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }
}
