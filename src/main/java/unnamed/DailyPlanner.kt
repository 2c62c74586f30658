// The daily coach planner: builds the day's DailyCoachPlan from the app state (body energy, wearable recovery, cycle phase guide, check-in), and the card and remember helper the screens use.
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvalio.app.data.AppViewModel

/** What the day's plan is built from, read off the app state once (DailyPlanner.buildContext). */
class CoachPlanContext(
    val body: PlanState,
    val recovery: Pair<RecoveryLevel, List<String>>,
    val betterThanUsual: Boolean,
    val phaseGuide: PhaseGuide?,
    val journeyId: String,
    val checkedIn: Boolean,
)

object DailyPlanner {
    @JvmStatic
    fun buildContext(appState: AppState): CoachPlanContext = CoachPlanContext(
        appState.bodyEnergyPlan(),
        buildRecoveryAdvice(appState.health),
        appState.health?.let { RecoveryInsights.hasRecoveryWarning(it) } ?: false,
        if (WellnessContent.isCycleTracked(appState)) DateUtil.phaseGuide(appState.cyclePhase, phaseLibrary()) else null,
        DateUtil.findJourney(appState.activeJourneyId).id,
        appState.findTodayCheckIn() != null,
    )

    /**
     * The zone: a body-energy rest day is RECOVER; a wearable that says take it easy is LOW, and
     * one whose numbers look better than usual (as the body card reads it) is HIGH; else STEADY.
     * The step target follows the cycle phase's factor when the cycle is tracked.
     */
    @JvmStatic
    fun buildPlan(context: CoachPlanContext): DailyCoachPlan {
        val zone = when {
            context.body.isRestDay -> EnergyLevel.RECOVER
            context.recovery.first == RecoveryLevel.TAKE_IT_EASY -> EnergyLevel.LOW
            context.recovery.first == RecoveryLevel.STEADY && context.betterThanUsual -> EnergyLevel.HIGH
            else -> EnergyLevel.STEADY
        }
        @Suppress("UNCHECKED_CAST")
        val day: DevotionalDay = DateUtil.pickByDay(DateUtil.epochDay(), DevotionalDays.devotions as List<DevotionalDay>)
        return DailyCoachPlan(
            zone,
            zone.name.lowercase(),
            context.body.tips + context.recovery.second,
            CoachRoutine("wake_stretch"),
            null,
            null,
            Devotional(day.title, day.reference),
            context.journeyId,
            context.phaseGuide?.nourishTitle,
            context.phaseGuide?.stepMultiplier ?: 1.0,
            !context.checkedIn,
        )
    }
}

/** The readiness the walk tab's comfort card is picked by: the plan's zone. */
val DailyCoachPlan.focus: EnergyLevel get() = zone

/** Today's coach plan, rebuilt when the state changes. */
@Composable
fun rememberCoachPlan(u: AppState): DailyCoachPlan =
    remember(u) { DailyPlanner.buildPlan(DailyPlanner.buildContext(u)) }

/** Rebuilds the state (and so today's plan) from the stored preferences. */
fun AppViewModel.refreshDailyCoach() = bumpCounter()

/** The walk tab's coach card: today's plan (its zone, reasons and what to eat), with a refresh. */
@Composable
@Suppress("UNUSED_PARAMETER")
fun DailyCoachCard(u: AppState, onNavigateTool: (Int) -> Unit, onRefresh: () -> Unit) {
    val plan = rememberCoachPlan(u)
    GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Your Coach", Modifier.weight(1f), color = AppColors.textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
            IconButton(onClick = onRefresh) { Icon(Icons.Default.Refresh, null) }
        }
        Text(plan.zoneId.replaceFirstChar { it.uppercase() }, color = AppColors.textSecondary, fontSize = 13.sp)
        plan.nourish?.let { Text(it, color = AppColors.textSecondary, fontSize = 13.sp) }
        for (reason in plan.reasons) Text(reason.toString(), color = AppColors.textMuted, fontSize = 12.sp)
    }
}
