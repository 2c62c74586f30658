/*
 * Draws one numbered line of text in a lazy list. It tints the row when its computed number equals
 * the passage's focused verse. When tracking is on, taps are sent to the passage's click handler
 * with that same number.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * One numbered verse row of a lazy list: highlighted when its number matches
 * [Passage.focusedVerse], and clickable only when [trackDailyVerse] is set.
 */
@Composable
fun LazyItemScope.DayItemContent(
    items: List<String>,
    offset: Int,
    state: Passage,
    trackDailyVerse: Boolean,
    i: Int,
) {
    val v = items[i]
    // The shown number is the list index shifted by offset. For example, offset 1 with i 0 gives
    // verse 1, so offset must use the same numbering as focusedVerse.
    val verseNum = i + offset
    val isDaily = state.focusedVerse == verseNum
    // Modifier order matters here. Clip comes before background so the tint gets rounded corners.
    // The 8.dp padding comes after clickable, so the tap area includes that padding, while the
    // outer 2.dp vertical gap stays outside both.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = 2.dp)
        .clip(RoundedCornerShape(8.dp))
        .background(
            if (isDaily) AppColors.cobalt.copy(alpha = 0.22f) else Color.Transparent
        )
        .let { if (trackDailyVerse) it.clickable { state.onVerseClick(verseNum) } else it }
        .padding(8.dp)

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The fixed 24.dp width makes the verse text start at the same horizontal position in each
        // row.
        Text(
            "$verseNum",
            color = AppColors.goldText,
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.width(24.dp)
        )
        Text(
            v,
            color = AppColors.textPrimary,
            fontSize = 16.sp,
        )
    }
}
