/*
 * Renders one habit row of a lazy list. It looks up the item by index, decides whether the habit
 * is locked or completed, and builds a bordered card whose click behavior and trailing glyph
 * follow those two flags. Locked rows get lockedItem instead of a click handler. Unlocked rows get
 * a remembered HabitItemClick, reused across recompositions until selection mode, either callback
 * or the item changes.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class LazyHabitItemContent(
    val items: ArrayList<HabitListItem>,
    val selectionMode: Boolean,
    val user: UiState,
    val onItemClick: () -> Unit,
    val onItemLongClick: (HabitListItem) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        val habit = item.habit
        // Premium habits stay locked unless selection mode is on
        val locked = habit.isPremium && !selectionMode
        // Completion only affects the trailing glyph, not the click behavior.
        val completed = user.completedHabitIds.contains(habit.id)
        val inset = 14.dp
        // The same rounded shape is used for clip and border so the border follows the clipped
        // corners; inset also serves as the Row's inner padding.
        val cardModifier = Modifier
            .padding(horizontal = 20.dp, vertical = 4.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(inset))
            .background(bgSurface)
            .border(1.dp, NeutralOverlay(0.06f), RoundedCornerShape(inset))
        val clickModifier = if (locked) {
            Modifier.lockedItem()
        } else {
            val onClick = remember(selectionMode, onItemClick, onItemLongClick, item) {
                HabitItemClick(item, selectionMode, onItemClick, onItemLongClick)
            }
            Modifier.clickable(onClick = onClick)
        }
        Row(
            modifier = cardModifier.then(clickModifier).padding(inset),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f lets the text column take all width left over after the trailing glyph.
            Column(modifier = Modifier.weight(1f)) {
                Text(habit.title, color = textPrimary, fontSize = 15.sp, fontWeight = FontWeight.SemiBold)
                Text(habit.description, color = textMuted, fontSize = 12.sp, maxLines = 2)
                Text("${item.minutes} min", color = textSubtle, fontSize = 11.sp)
            }
            // The check mark wins over the lock: a completed premium habit outside selection mode
            // shows the check, yet keeps the muted color and small size and has no click handler.
            Text(
                if (completed) "\u2713" else if (locked) lockLabel(AccessTier.SANCTUARY_FULL, true) else "\u25b6",
                color = if (locked) textMuted else textGold,
                fontSize = if (locked) 11.sp else 16.sp,
            )
        }
    }
}
