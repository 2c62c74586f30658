/*
 * Draws a tinted, bordered card telling the user their steps are not being counted, and nothing at
 * all when state.shouldHide is set. One flag, hasStepSensor, picks both the message and the
 * buttons: without a sensor the card offers connecting a device or logging walks, with one it asks
 * for the activity permission. inGroup changes only the body wording, never the buttons. Taps are
 * sent to the caller through onAction, except the permission button, which opens settings directly
 * with the composition's context.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun StepTrackingNotice(
    state: AppState,
    onAction: (AppAction) -> Unit,
    modifier: Modifier = Modifier,
    inGroup: Boolean = false,
) {
    // Returning before any layout means the caller's modifier is never applied and the card takes
    // up no space.
    if (state.shouldHide) return
    // Read here in composition because a CompositionLocal cannot be read inside the onClick lambda
    // later.
    val context = LocalContext.current
    // The fill at 10% alpha and the border at 40% both come from this one colour, so changing it
    // retints the whole card.
    val accent = Color(0xFFF59E0B)
    // Clip and border use the same 14.dp shape so the outline follows the clipped corners, and
    // padding comes last so the content sits inside the border.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(14.dp))
            .background(accent.copy(alpha = 0.10f))
            .border(1.dp, accent.copy(alpha = 0.40f), RoundedCornerShape(14.dp))
            .padding(horizontal = 14.dp, vertical = 12.dp),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("\uD83D\uDC63", fontSize = 18.sp)
            Spacer(Modifier.width(10.dp))
            // weight(1f) gives the text whatever row width is left after the icon and spacer, so
            // long messages wrap instead of pushing the row wider.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                // The same hasStepSensor test is repeated for the buttons below; both must change
                // together or the text and actions will disagree.
                if (!state.hasStepSensor) {
                    Text(
                        "This phone can't count steps",
                        color = SacredColors.TextPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Text(
                        if (inGroup) {
                            "It can't count steps on its own, so your walking won't add to the group by itself. Connect a watch or ring, or log your walks."
                        } else {
                            "It can't count steps on its own. Connect a watch or ring to count your steps, or log your walks by hand."
                        },
                        color = SacredColors.TextMuted,
                        fontSize = 12.sp,
                        lineHeight = 16.sp,
                    )
                } else {
                    Text(
                        "Step counting is off",
                        color = SacredColors.TextPrimary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                    )
                    Text(
                        if (inGroup) {
                            "Your walking won't add to the group until you allow Physical activity for AlvaLio."
                        } else {
                            "Allow Physical activity for AlvaLio so your walking is counted."
                        },
                        color = SacredColors.TextMuted,
                        fontSize = 12.sp,
                        lineHeight = 16.sp,
                    )
                }
            }
        }
        // Action row below the message, with buttons 4.dp apart.
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
        ) {
            if (!state.hasStepSensor) {
                // Each button keeps a minimum height of 48.dp so it stays an easy touch target
                // even with small text.
                TextButton(onClick = { onAction(AppAction.OpenConnections) }, modifier = Modifier.defaultMinSize(minHeight = 48.dp)) {
                    Text(StepNoticeLabels.connectDevice, color = SacredColors.Gold, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                }
                // Opens the walk-tracking section so walks can be logged by hand.
                TextButton(onClick = { onAction(AppAction.OpenDiscipleshipView(DiscipleshipSection.WalkTracking)) }, modifier = Modifier.defaultMinSize(minHeight = 48.dp)) {
                    Text(StepNoticeLabels.logWalk, color = SacredColors.Gold, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                }
            } else {
                // With a sensor present there is only this single button.
                TextButton(
                    onClick = { openAppNotificationSettings(context) },
                    content = {
                        Text(StepNoticeLabels.allowActivity, color = SacredColors.Gold, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                    },
                    modifier = Modifier.defaultMinSize(minHeight = 48.dp),
                )
            }
        }
    }
}
