/*
 * Renders one lazy-list row for a MenuItem2: an emoji, a one-line title and subtitle, and on the
 * right either a lock tag or a kind label with a chevron. Whether the row is locked comes from
 * routeLocks for the item's route, checked against the current user through PlanAccess. A locked
 * row gets lockedRow styling instead of a click handler, so onItemClick fires only for unlocked
 * items.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class InviteListItem(
    private val items: List<MenuItem2>,
    private val onItemClick: (MenuItem2) -> Unit,
    private val state: AppState
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must be within items, or the list lookup throws.
        val item = items[index]
        // A route stays locked only while the user's plan doesn't grant its category.
        val lockCategory = routeLocks[item.route]
            ?.takeUnless { PlanAccess.isAccessibleNow(state.user, it) }
        // clip comes before background and border so the fill is cut to the same 16dp rounded
        // shape. padding comes last, so the click area also covers the padded edges.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(BgSurface)
                .border(1.dp, NeutralOverlay(0.08f), RoundedCornerShape(16.dp))
                .then(
                    if (lockCategory != null) Modifier.lockedRow()
                    else Modifier.clickable { onItemClick(item) }
                )
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(item.emoji, color = TextSecondary, fontSize = 18.sp)
            Spacer(Modifier.width(14.dp))
            // Weight 1 gives the text column the leftover width, so long titles ellipsize instead
            // of pushing the tag or chevron off the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(item.title, color = TextPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(
                    text = item.subtitle,
                    color = TextMuted,
                    fontSize = 12.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            if (lockCategory != null) {
                // The lock label depends on both the locked category and the user's content mode
                // flag.
                LockTag(PlanAccess.getLockLabel(lockCategory, state.user.contentMode.isFaith))
            } else {
                Text(
                    text = when (item.kind) {
                        1 -> "Feature"
                        2 -> "Listen"
                        3 -> "Settings"
                        else -> throw NullPointerException()
                    },
                    color = TextSubtle,
                    fontSize = 11.sp
                )
                Text("  ›", color = TextMuted, fontSize = 18.sp)
            }
        }
    }
}
