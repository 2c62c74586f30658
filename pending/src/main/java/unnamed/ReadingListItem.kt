/*
 * Draws one journey as a row in a lazy list and derives three flags for it: current (its id
 * matches currentItem), done (its id is in state.completedJourneys) and locked. These flags set
 * the row's background, border, tap behaviour and trailing label. Tapping a row that is neither
 * locked nor current calls viewModel.startJourney. Distances are shown through the given
 * formatter, followed by a step estimate and the number of stops.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvalio.app.data.AppViewModel
import java.util.Locale

private class ReadingListItem(
    val items: List<Journey>,
    val currentItem: Journey,
    val state: AppState,
    val viewModel: AppViewModel,
    val formatter: DistanceUnit
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val isCurrent: Boolean
        val isDone: Boolean
        val isLocked: Boolean
        // The index must be within items, or this throws. The scope parameter is not used.
        val j = items[index]
        isCurrent = j.id == currentItem.id
        isDone = state.completedJourneys.contains(j.id)
        // Only journeys with bible set can be locked. Any other journey stays open whatever the
        // user's plan allows.
        isLocked = j.bible &&
            !
            PlanAccess.isAccessibleNow(state.user, AiFeature.BIBLE_JOURNEYS)
        // then() swaps in one of two tap behaviours. A locked row gets Modifier.locked() and no
        // click handler, so startJourney cannot be reached from it here. An unlocked row is
        // clickable only when it is not current, so tapping the active journey does nothing.
        Row(
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 5.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(14.dp))
                .background(if (isCurrent) {
                    NvColors.cobalt.copy(alpha = 0.12f)
                } else {
                    NvColors.cardColor
                })
                .border(1.dp, color = if (isCurrent) NvColors.cobalt else NvColors.textPrimary.copy(alpha = 0.08f), shape = RoundedCornerShape(
                    14.dp
                )
                ).then(
                    if (isLocked) {
                        Modifier.locked()
                    } else {
                        Modifier.clickable(
                            enabled = !isCurrent
                        ) {
                            viewModel.startJourney(j)
                        }
                    }
                ).padding(14.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The title goes in the leading slot at 26.sp, above the 14.sp name.
            Text(
                text = j.title,
                fontSize = 26.sp
            )
            Spacer(
                modifier = Modifier.width(12.dp)
            )
            // The column takes the leftover width through weight(1f). Its third line joins the
            // formatter output, a step estimate and the stop count. For example, a distance of 5.0
            // gives 5000 / 0.762 ≈ 6561.68. toLong truncates that to 6561, which prints as "6,561"
            // because Locale.US groups digits with commas.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = j.name,
                    color = NvColors.textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = j.subtitle,
                    color = NvColors.textMuted,
                    fontSize = 11.sp
                )
                // Rough step count: distance in km over a 0.762 m stride.
                Text(
                    text = formatter.format(j.distance) +
                        " · ≈ " +
                        String.format(Locale.US, "%,d"
                            , (j.distance * 1000 / 0.762).toLong()) +
                        " steps · " +
                        j.stops.size +
                        " stops",
                    color = NvColors.textSubtle,
                    fontSize = 11.sp
                )
            }
            // The branches are checked in a fixed order: current, then done, then locked, then
            // Start. So the active journey shows "Active" even if it is completed, and a completed
            // bible journey shows "✓ Done" even while locked.
            val text: String
            if (isCurrent) {
                text = "Active"
            } else if (isDone) {
                text = "✓ Done"
            } else if (isLocked) {
                text = PlanAccess.getLockLabel(AiFeature.BIBLE_JOURNEYS, true)
            } else {
                text = "Start"
            }
            Text(
                text = text,
                color = if (!isCurrent && !isDone) {
                    if (isLocked) NvColors.lockedColor else NvColors.accentColor
                } else {
                    NvColors.activeColor
                },
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
