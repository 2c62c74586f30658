package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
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

object CycleScreenCards {

    /**
     * Phase plan card: intro line, Move / Nourish / Mind tabs and the content of the selected tab.
     */
    @Composable
    private fun ColumnScope.PhasePlanCardContent(
        guide: PhaseGuide,
        bulletColor: Color,
        appState: AppState,
        onStartWalk: () -> Unit,
        selectedTab: MutableState<Int>,
    ) {
        Text(
            text = guide.intro,
            color = textMuted,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 17.sp,
        )
        Spacer(Modifier.height(12.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The label order defines the tab indices that the `when` below switches on: 0 is
            // Move, 1 is Nourish, and anything else is Mind. Reordering the labels without
            // reordering the branches would show the wrong content under a tab.
            listOf("\ud83c\udfc3 Move", "\ud83e\udd57 Nourish", "\ud83e\udde0 Mind").forEachIndexed { index, label ->
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clip(RoundedCornerShape(10.dp))
                        .background(
                            if (selectedTab.value == index) harmonyAccent.copy(alpha = 0.25f)
                            else NeutralOverlay(0.04f)
                        )
                        .border(
                            1.dp,
                            if (selectedTab.value == index) selectedTabBorder else Color.Transparent,
                            RoundedCornerShape(10.dp),
                        )
                        .clickable { selectedTab.value = index }
                        .padding(vertical = 9.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = label,
                        color = if (selectedTab.value == index) harmonyAccent else textMuted,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                }
            }
        }
        Spacer(Modifier.height(12.dp))
        // Any value other than 0 or 1 falls into the Mind branch, so an out-of-range index in the
        // caller-owned state still renders something.
        when (selectedTab.value) {
            0 -> {
                Text(
                    text = guide.moveTitle,
                    color = textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 21.sp,
                )
                Spacer(Modifier.height(10.dp))
                PlanBulletList(guide.moveBullets, bulletColor)
                Spacer(Modifier.height(12.dp))
                // This is recomputed from appState on every recomposition of this branch.
                val steps = suggestedStepsToday(appState)
                Text(
                    text = if (steps == 0) {
                        // These checks only pick the wording when the suggested steps are zero.
                        // Body-energy and pacing rest days are named only when the step goal is
                        // not overridden, and the sabbath check ignores the override. The first
                        // match wins, so the order decides which reason is shown when several
                        // apply.
                        if (!isStepGoalOverridden(appState) && bodyEnergyRest(appState).isRestDay) {
                            "Body & energy rest day: no step goal today"
                        } else if (!isStepGoalOverridden(appState) && appState.pacingRestDay) {
                            "Pacing rest day: no step goal today"
                        } else if (appState.settings.sabbath.isObservedToday()) {
                            "Sabbath rest: no step goal today"
                        } else {
                            "Rest day: no step goal today"
                        }
                    } else {
                        "Suggested steps today: %,d".format(steps)
                    },
                    color = harmonyAccent,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    text = "Start a walk \u2192",
                    modifier = Modifier.clickable { onStartWalk() },
                    color = purpleText,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
            1 -> {
                Text(
                    text = guide.nourishTitle,
                    color = textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 21.sp,
                )
                Spacer(Modifier.height(10.dp))
                Text(
                    text = "Eat more",
                    color = harmonyAccent,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(Modifier.height(4.dp))
                PlanBulletList(guide.eatMore, bulletColor)
                // The "Ease up on" heading and its list are dropped when the list is empty. "Eat
                // more" is always shown, even with no bullets.
                if (guide.easeUp.isNotEmpty()) {
                    Spacer(Modifier.height(10.dp))
                    Text(
                        text = "Ease up on",
                        color = textMuted,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Spacer(Modifier.height(4.dp))
                    // Ease-up bullets use the muted colour rather than the caller's bullet colour.
                    PlanBulletList(guide.easeUp, textMuted)
                }
                Spacer(Modifier.height(12.dp))
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(10.dp))
                        .background(NeutralOverlay(0.05f))
                        .padding(10.dp),
                ) {
                    Text(
                        text = "\ud83c\udf7d\ufe0f Try: ${guide.tryMeal}",
                        color = textPrimary,
                        fontSize = 12.sp,
                        lineHeight = 17.sp,
                    )
                }
            }
            else -> {
                Text(
                    text = guide.mindTitle,
                    color = textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 21.sp,
                )
                Spacer(Modifier.height(10.dp))
                Text(
                    text = "Reflect on",
                    color = harmonyAccent,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                )
                Spacer(Modifier.height(4.dp))
                PlanBulletList(guide.reflectOn, bulletColor)
                Spacer(Modifier.height(12.dp))
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(10.dp))
                        .background(NeutralOverlay(0.05f))
                        .padding(10.dp),
                ) {
                    Text(
                        text = "\ud83d\udca1 ${guide.mindTip}",
                        color = textPrimary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 17.sp,
                    )
                }
            }
        }
    }
}
