/*
 * Draws one card of a lazy list for the message at the given index, showing its label, its text
 * and a tappable line that says whether the user has prayed for it. Prayed status comes from
 * checking the item's id against prayerState.prayedIds, and that one answer picks both the wording
 * and the colour of the action line. Tapping the line runs a QueueItemAction built from the item
 * and 1.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Holds the list and the prayer state, and is called once per visible index by the lazy list.
 */
class PrayerItemContent(private val items: List<Message2>, private val prayerState: HandCounts) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within the bounds of items, or the lookup throws.
        val item = items[index]
        val contains = item.id in prayerState.prayedIds
        // The card is full width with rounded corners, a gold tint at 10% opacity and 12dp of
        // inner padding.
        Column(clipRounded(Modifier.fillMaxWidth(), 10).background(goldText.copy(alpha = 0.10f)).padding(12.dp), Arrangement.Top, Alignment.Start) {
            // A maxLines of Int.MAX_VALUE means no line limit, so long labels wrap instead of
            // being cut.
            Text(item.label, Modifier, textMuted, 11.sp, fontWeight = FontWeight.Bold, textAlign = null,
                lineHeight = TextUnit.Unspecified, overflow = TextOverflow.Clip, softWrap = true,
                maxLines = 2147483647, minLines = 1)
            Text(item.text, Modifier, textPrimary, 14.sp, fontWeight = null, textAlign = null,
                lineHeight = TextUnit.Unspecified, overflow = TextOverflow.Clip, softWrap = true,
                maxLines = 2147483647, minLines = 1)
            val actionText = if (contains) "\uD83D\uDE4F You prayed for this" else "I prayed for this"
            val actionColor = if (contains) ComposeNodeUpdater.prayedColor() else SpacerHelper.notPrayedColor()
            // The whole action line is the click target, with 6dp of space separating it from the
            // text above.
            Text(actionText, Modifier.padding(top = 6.dp).clickable(onClick = QueueItemAction(item, 1)), actionColor, 12.sp, fontWeight = FontWeight.SemiBold, textAlign = null, lineHeight = TextUnit.Unspecified, overflow = TextOverflow.Clip, softWrap = true, maxLines = 2147483647, minLines = 1)
        }
    }
}
