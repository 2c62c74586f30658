/*
 * Renders one member row in Compose. The slot indexes into list to get a member id. That id is
 * compared with the group's holder index to choose the highlight, the icon and the trailing label,
 * and it also indexes memberNames for the shown name.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// One row of the member list; the member currently holding the turn is highlighted.
class MemberRowItem(private val list: List<Int>, private val group: MemberGroup) {
    @Composable
    fun Item(slot: Int) {
        // slot must be a valid index of list, or this throws.
        val memberId = list[slot]
        // Kotlin's mod is never negative: with 3 members, holder 4 selects id 1 and holder -1
        // selects id 2.
        val holder = group.currentHolderIndex
        // At least 1, so mod never divides by zero; with no member uids every row compares against
        // 0.
        val memberCount = group.memberUids.size.coerceAtLeast(1)
        // The holder index wraps around the member count.
        val isHolder = memberId == holder.mod(memberCount)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(
                    if (isHolder) {
                        // The highlight reuses the Holding label's color constant at 15% alpha.
                        Color(0xFFFB923C).copy(alpha = 0.15f)
                    } else {
                        rowBackground()
                    },
                )
                .padding(horizontal = 14.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(text = if (isHolder) "🕯️" else "👤", fontSize = 16.sp, color = Color.Unspecified)
            Spacer(Modifier.width(10.dp))
            // An id past the end of memberNames falls back to the placeholder name.
            val label = group.memberNames
                .getOrElse(memberId) { "Member" }
            Text(
                text = label,
                modifier = Modifier.weight(1f),
                color = ThemeColors.textPrimary,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
            )
            // Only the holder's row gets the trailing label; its color goes through
            // ThemeColors.readable.
            if (isHolder) {
                Text(
                    text = "Holding",
                    color = ThemeColors.readable(Color(0xFFFB923C)),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier,
                )
            }
        }
    }
}
