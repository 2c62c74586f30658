/*
 * Draws one tappable date chip for a lazy row. The class holds the whole list of (key, calendar,
 * day offset) entries, the selected key and a click callback, and `invoke` renders the entry at a
 * given index. An entry is selected when its key equals `selectedDay`, which changes its
 * background, border and top-label colour. Tapping a chip passes its key to `onDateClick`.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import java.text.SimpleDateFormat
import java.util.Calendar

class DateChipItem(
    private val dates:        List<Triple<String, Calendar, Int>>,
    private val selectedDay:  String,
    private val onDateClick:  (String) -> Unit,
    private val dayFormat:    SimpleDateFormat,
    private val monthFormat:  SimpleDateFormat
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within `dates`, or the lookup throws. The first element is the key
        // used for selection and clicks, the second is the date shown, and the third is the offset
        // tested against 0.
        val (dateStr, cal, dayNum) = dates[index]
        // The keys are compared as strings, so two entries with equal keys would both show as
        // selected.
        val isSelected = dateStr == selectedDay
        // A selected chip gets `selectedChipColor` at 0.24 alpha and a 1.5 dp full-alpha border.
        // An unselected chip gets `chipSurfaceColor` and a 1 dp border at 0.22 alpha. `clip` comes
        // before `background` so the fill keeps the rounded corners.
        Column(
            modifier            = Modifier
                .width(62.dp)
                .clip(RoundedCornerShape(14.dp))
                .background(if (isSelected) selectedChipColor.copy(alpha = 0.24f) else chipSurfaceColor)
                .border(
                    if (isSelected) 1.5.dp else 1.dp,
                    if (isSelected) borderColor else borderColor.copy(alpha = 0.22f),
                    RoundedCornerShape(14.dp)
                )
                .clickable { onDateClick(dateStr) }
                .padding(vertical = 12.dp),
            verticalArrangement   = Arrangement.Top,
            horizontalAlignment   = Alignment.CenterHorizontally
        ) {
            // A day offset of 0 is the current day
            Text(
                text     = if (dayNum == 0) "Today" else dayFormat.format(cal.time),
                color    = if (isSelected) accentColor else unselectedColor,
                fontSize = 11.sp
            )
            // The day number is read straight from the Calendar, so the 7th shows as "7" with no
            // padding.
            Text(
                text       = cal.get(Calendar.DAY_OF_MONTH).toString(),
                color      = textPrimary,
                fontSize   = 20.sp,
                fontWeight = FontWeight.Bold
            )
            // Both formatters use their own time zone, while the day number uses the Calendar's,
            // so all three labels agree only when the zones match.
            Text(
                text     = monthFormat.format(cal.time),
                color    = textMuted,
                fontSize = 11.sp
            )
        }
    }
}
