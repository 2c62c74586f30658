/*
 * Draws one family member's card in a lazy list, as a callable class that takes the item scope and
 * an index into members. Tapping the card passes the member to onOpen, but only while
 * state.canOpenProfiles is true. The ✕ at the end does not remove anyone. It writes the member
 * into the shared pendingRemoval state, and whatever reads that state decides what happens next.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

private class FamilyMemberRow(
    val members: List<UserProfile2>,
    val state: AppState,
    val onOpen: (UserProfile2) -> Unit,
    val pendingRemoval: MutableState<UserProfile2?>
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index must be within members, or the lookup throws IndexOutOfBoundsException. The
        // scope parameter is not used.
        val m = members[index]
        // Modifier order shapes the card. The first padding is the outer gap between rows. clip
        // comes before background so the 10% tint gets rounded corners. clickable comes before the
        // inner 14.dp padding, so the whole tinted card, including its inset, responds to taps.
        Row(
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 5.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(
                    color = KidsScreensKt.highlightColor.copy(alpha =  0.1f)
                ).clickable(enabled = state.canOpenProfiles) { onOpen(m) } .padding(14.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // A 48.dp circle with a stronger 25% tint, holding the avatar text centred at 26.sp.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(KidsScreensKt.highlightColor.copy(alpha = 0.25f)),
                contentAlignment = Alignment.Center,

            ) {
                Text(
                    text = m.avatar,
                    fontSize = 26.sp
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) gives the column all the width left after the avatar and spacer, which
            // pushes the ✕ to the right edge. For age 7 the second line reads "Age 7 · tap to open
            // their space".
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = m.name,
                    color = NvColors.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = "Age " + m.age + " · tap to open their space",
                    color = NvColors.textMuted,
                    fontSize = 12.sp
                )
            }
            // The ✕ has its own clickable, so a tap on it reaches this handler and not the card's
            // onOpen. Its 8.dp padding sits inside the clip and click area, which widens the touch
            // target beyond the glyph.
            Text(
                text = "✕",
                color = NvColors.textMuted,
                fontSize = 16.sp,
                modifier = Modifier
                    .clip(CircleShape)
                    .clickable {
                        // This only marks the member as pending. Nothing is removed here.
                        pendingRemoval.value = m
                    }
                    .padding(8.dp)
            )
        }
    }
}
