/*
 * Draws one history row for the entry at index: a thumbnail, the reformatted date with an optional
 * cycle day, the joined tags and a delete label. Tapping the row writes the entry into
 * selectedEntry, which the caller shares across rows. Tapping the label only flips the row's own
 * remembered expanded flag, which turns the label into a red confirm prompt.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.SimpleDateFormat

@Composable
fun LazyItemScope.HistoryItemRow(
    items: List<DiaryEntry>,
    selectedEntry: MutableState<DiaryEntry?>,
    context: Context,
    dateFormat: SimpleDateFormat,
    timeFormat: SimpleDateFormat,
    index: Int
) {

    // index must lie within items, or this throws.
    val item = items[index]
    // expanded starts false, so the row first shows the trash icon in the muted color.
    val expanded = remember { mutableStateOf(false) }
    Row(Modifier.padding(horizontal = 20.dp, vertical = 4.dp).fillMaxWidth()
            .clip(RoundedCornerShape(14.dp)).background(NeutralOverlay(0.04f))
            .clickable { selectedEntry.value = item }.padding(10.dp),
        verticalAlignment = Alignment.CenterVertically) {
        skinThumbDefault(item, Modifier.size(56.dp))
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            // Falls back to the stored text when it can't be parsed.
            val formatted = try {
                // timeFormat parses the stored text and dateFormat re-renders it; a null parse
                // result fails the !! and is caught like any parse error.
                dateFormat.format(timeFormat.parse(item.date)!!)
            } catch (_: Throwable) {
                item.date
            }
            // A null cycle day adds nothing; cycle day 3 appends " · cycle day 3".
            val cycleInfo = item.cycleDay?.let { " · cycle day $it" } ?: ""
            androidx.compose.material3.Text(
                "$formatted$cycleInfo", color = textPrimary,
                fontSize = 14.sp, fontWeight = FontWeight.SemiBold
            )
            // The tag line is left out entirely when the entry has no tags.
            if (item.tags.isNotEmpty()) {
                androidx.compose.material3.Text(
                    item.tags.joinToString(" · "), color = textMuted,
                    fontSize = 12.sp
                )
            }
        }
        val deleteLabel = if (expanded.value) "Delete?" else "🗑"
        val deleteColor = if (expanded.value) Color(0xFFFCA5A5) else textMuted
        androidx.compose.material3.Text(
            deleteLabel, color = deleteColor, fontSize = 13.sp,
            modifier = Modifier.clip(RoundedCornerShape(8.dp)).clickable { expanded.value = true }.padding(8.dp)
        )
    }
}
