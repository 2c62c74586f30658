/*
 * Three Compose cards, each drawn inside a GlassCard and each built only from its own arguments.
 * BodyTodayCard reads health and wearable insights from AppState and builds its content in a fixed
 * order: it leaves early with no health data, shows a plan hint when there are no wearable
 * insights, and otherwise shows a recovery line, a metrics line and a life-stage explainer.
 * ComfortCard shows a Message, adding a scripture block when featured. PhaseDevotionalRow shows a
 * DailyCoachPlan's devotional as one tappable row.
 */
package unnamed

import unnamed.RecoveryInsights.hasRecoveryWarning
import unnamed.WellnessContent.isCycleTracked
import unnamed.WellnessContent.isPostmenopause

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Today's sleep and heart-rate summary; the card is tappable while no wearable insights are available.
 */
@Composable
fun BodyTodayCard(
    state: AppState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // With no health data the composable returns before emitting GlassCard, so nothing at all is
    // drawn.
    val health = state.health ?: return
    val wearable = SleepInsights.getWearableInsights(state)

    // The click handler is attached only when wearable is null, so the card cannot be tapped once
    // insights exist.
    GlassCard(
        modifier = modifier.fillMaxWidth().then(if (wearable == null) Modifier.clickable { onClick() } else Modifier),
        tint = greenLight
    ) {
        Text("\u231a Your body today", color = textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Bold)
        if (wearable == null) {
            // No wearable insights: show the plan hint only when there is sleep or heart-rate data.
            if (health.sleep != null || health.restingHeartRate != null) {
                Text("\uD83D\uDC51 Last night's sleep, your resting heart rate and what they mean for today come with the Fitness or Wellness plan.",
                    modifier = Modifier.padding(top = 4.dp), color = textMuted, fontSize = 12.sp, lineHeight = 17.sp)
            }
            // This returns from the GlassCard content lambda only. With neither sleep nor resting
            // heart rate, the card shows just its title.
            return@GlassCard
        }

        // Recovery line, shown only when the level is known.
        val level = buildRecoveryAdvice(wearable).level
        // UNKNOWN pairs null text with Color.Unspecified, so no guide line is drawn. STEADY
        // chooses between two green lines depending on hasRecoveryWarning. Every other level gets
        // the warm easier-day line.
        val (guideText, guideTint) = when (level) {
            RecoveryLevel.UNKNOWN -> null to Color.Unspecified
            RecoveryLevel.STEADY -> when {
                hasRecoveryWarning(wearable) -> "\uD83D\uDCAA Your numbers look better than usual" to greenText
                else -> "\uD83C\uDF24\uFE0F Your numbers look like your usual" to greenText
            }
            else -> "\uD83C\uDF3F Your body may want an easier day" to warmText
        }
        if (guideText != null) {
            Text(guideText, modifier = Modifier.padding(top = 4.dp), color = guideTint,
                fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
        }

        // listOfNotNull drops each missing metric. For example, no sleep, resting 58 with usual
        // 61, and no HRV gives a single piece ending "58 bpm resting (usual 61)". Several pieces
        // are joined by a middle dot with two spaces on each side.
        val pieces = listOfNotNull(
            wearable.sleep?.let { "\uD83D\uDE34 ${SleepInsights.formatDuration(it.minutes)} sleep" },
            wearable.restingHeartRate?.let {
                // The usual value is appended only when known; otherwise the suffix is an empty
                // string.
                val usual = wearable.usualRestingHeartRate?.let { avg -> " (usual $avg)" } ?: ""
                "\u2764\uFE0F $it bpm resting$usual"
            },
            wearable.hrv?.let {
                val usual = wearable.usualHrv?.let { avg -> " (usual $avg)" } ?: ""
                "\u3030\uFE0F HRV $it$usual"
            }
        )
        // When all three metrics are missing, no metrics line is shown.
        if (pieces.isNotEmpty()) {
            Text(pieces.joinToString("  \u00B7  "), modifier = Modifier.padding(top = 4.dp),
                color = textMuted, fontSize = 12.sp)
        }

        // One sentence of explanation based on life stage or cycle phase; none for male users.
        val explainer = when {
            // Branch order decides the sentence. Male users get none, and postmenopause is checked
            // before cycle tracking, so a user matching both gets the postmenopause sentence.
            state.user.gender == Gender.MALE -> null
            isPostmenopause(state) -> "Good sleep and steady movement do more for energy than any single workout."
            isCycleTracked(state) -> when (state.cyclePhase) {
                CyclePhase.MENSTRUAL -> "Sleep can be lighter around a period. An earlier night and something warm may help."
                CyclePhase.FOLLICULAR -> "Many women recover faster this week, so a good night is a green light for a stronger walk."
                CyclePhase.OVULATION -> "Energy often peaks around now. If you slept well, it's a good day to push a little."
                CyclePhase.LUTEAL -> "Resting heart rate often runs a few beats higher in the second half of the cycle, so a small rise this week is common."
            }
            else -> null
        }
        if (explainer != null) {
            Text(explainer, modifier = Modifier.padding(top = 6.dp),
                color = textSubtle, fontSize = 12.sp, lineHeight = 17.sp)
        }
    }
}

/**
 * Comfort card with a KJV scripture block when [featured] and the message has a verse.
 */
@Composable
fun ComfortCard(message: Message, featured: Boolean, modifier: Modifier = Modifier) {
    // highlighted is passed as true for every comfort card, featured or not.
    GlassCard(
        modifier = modifier.fillMaxWidth(),
        tint = accentDark,
        highlighted = true
    ) {
        Text(
            text = if (featured) "\uD83D\uDC9B A word for today" else "\uD83D\uDC9B For today",
            color = harmonyAccent, fontSize = 12.sp, fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.height(6.dp))
        val verse = message.verse
        // The scripture block needs both featured and a verse. A featured message without a verse
        // falls back to the plain text below.
        if (featured && verse != null) {
            Text("\u201C${verse.text}\u201D", color = textPrimary, fontSize = 14.sp, lineHeight = 20.sp)
            Text("${verse.reference} (KJV)", modifier = Modifier.padding(top = 2.dp),
                color = harmonyAccent, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
            Spacer(Modifier.height(6.dp))
        }
        // Uses the same condition as the scripture block, so the verse's note replaces
        // message.text only when the verse was actually shown.
        Text(
            text = if (featured && verse != null) verse.note else message.text,
            color = textSecondary, fontSize = 13.sp, lineHeight = 18.sp
        )
    }
}

/**
 * Compact, tappable row showing the devotional reading for the current phase.
 */
@Composable
fun PhaseDevotionalRow(plan: DailyCoachPlan, phase: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The clickable modifier covers the whole card, not just the chevron.
    GlassCard(
        modifier = modifier.fillMaxWidth().clickable { onClick() },
        tint = bronzeLight
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("\uD83D\uDCD6", fontSize = 20.sp)
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives the text column all the width left after the icon and spacer, which
            // keeps the chevron at the right edge.
            Column(modifier = Modifier.weight(1f)) {
                Text(phase, color = textMuted, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
                Text(plan.devotional.title, color = textPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                // A blank or empty subtitle is skipped, so the row does not leave an empty line.
                if (plan.devotional.subtitle.isNotBlank()) {
                    Text(plan.devotional.subtitle, color = harmonyAccent, fontSize = 11.sp)
                }
            }
            Text("\u203A", color = harmonyAccent, fontSize = 20.sp)
        }
    }
}
