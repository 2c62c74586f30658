/*
 * Renders the body of a weekly sermon card inside the caller's Column: a tappable row that opens
 * the sermon, a schedule line counting the days to the chosen weekday, and a day picker with a
 * morning reminder switch. The caller owns editingDay; the button here flips it, and reading it on
 * recomposition shows or hides the picker. Picking a day or flipping the switch just calls
 * setSermonDay or setSermonReminder with the given context and reminder. The highlighted chip and
 * the switch follow the reminder passed in, so they change when the caller recomposes with new
 * values. Most strings switch between Spanish and English on isSpanish.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Card content of the weekly sermon: the sermon itself, its schedule and the day picker. */
@Composable
private fun ColumnScope.WeeklySermonCardContent(
    onOpenSermon: (Sermon) -> Unit,
    sermon: Sermon,
    schedule: SermonSchedule,
    epochDay: Int,
    reminder: SermonReminder,
    isSpanish: Boolean,
    sermonIsToday: Boolean,
    dayName: String,
    editingDay: MutableState<Boolean>,
    context: Context,
    dayNames: List<String>,
) {
    // The whole row is the tap target, so tapping the title, the summary or the play badge opens
    // the same sermon.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onOpenSermon(sermon) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives this column the width left over after the 12dp spacer and the 38dp
        // badge, so long titles wrap instead of pushing the badge out of the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = sermon.title,
                color = AppColors.textPrimary,
                fontSize = 17.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = sermon.summary,
                color = AppColors.textMuted,
                fontSize = 13.sp,
                lineHeight = 18.sp,
            )
            Spacer(Modifier.height(6.dp))
            Text(
                text = "Listen \u00b7 " + sermon.durationLabel(),
                color = AppColors.goldText,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }
        Spacer(Modifier.width(12.dp))
        GoldPlayBadge(Icons.Default.PlayArrow, size = 38.dp)
    }
    Spacer(Modifier.height(8.dp))

    // Days until the chosen sermon day; the ISO day of week (1 = Monday) of an
    // epoch day is floorMod(epochDay + 3, 7) + 1, since 1970-01-01 was a Thursday.
    val daysUntil = Math.floorMod(reminder.dayOfWeek - (Math.floorMod(epochDay + 3, 7) + 1), 7)
    // Example: epochDay 1 is a Friday, floorMod(4, 7) + 1 = 5; with reminder.dayOfWeek 6
    // (Saturday), daysUntil = floorMod(6 - 5, 7) = 1, which gives the singular "day". With
    // dayOfWeek 1 (Monday) it is floorMod(-4, 7) = 3. The sermonIsToday flag comes from the caller
    // and is not derived from daysUntil here.
    val scheduleText = if (isSpanish) {
        if (sermonIsToday) {
            "Un serm\u00f3n nuevo cada " + dayName
        } else {
            val unit = if (daysUntil == 1) "d\u00eda" else "d\u00edas"
            "Un serm\u00f3n nuevo cada " + dayName + " \u00b7 el pr\u00f3ximo en " + daysUntil + " " + unit
        }
    } else if (sermonIsToday) {
        "A new sermon every " + dayName
    } else {
        val unit = if (daysUntil == 1) "day" else "days"
        "A new sermon every " + dayName + " \u00b7 next in " + daysUntil + " " + unit
    }
    Text(
        text = scheduleText,
        color = AppColors.textSubtle,
        fontSize = 12.sp,
    )

    // The 44dp minimum height keeps the button a usable touch target even with small text.
    TextButton(
        onClick = { editingDay.value = !editingDay.value },
        modifier = Modifier.defaultMinSize(minHeight = 44.dp),
    ) {
        Text(
            text = if (editingDay.value) "Done" else "Change sermon day",
            color = AppColors.goldText,
            fontSize = 13.sp,
        )
    }

    if (editingDay.value) {
        Text(
            text = "Which day do you want your sermon?",
            color = AppColors.textMuted,
            fontSize = 13.sp,
        )
        Spacer(Modifier.height(6.dp))
        // Both lists are Monday first and indexed by day - 1, matching the 1 = Monday numbering of
        // reminder.dayOfWeek; dayNames must also hold seven names in that order or the lookup
        // below goes out of range.
        val shortDayNames = if (isSpanish) {
            listOf("Lun", "Mar", "Mi\u00e9", "Jue", "Vie", "S\u00e1b", "Dom")
        } else {
            listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Seven chips with equal weight share the row width evenly; the chip whose number
            // equals reminder.dayOfWeek is drawn as selected.
            for (day in 1..7) {
                val selected = day == reminder.dayOfWeek
                // Each click lambda captures its own day from the loop. The semantics description
                // gives screen readers the full day name instead of the abbreviation shown.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .defaultMinSize(minHeight = 44.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(
                            if (selected) AppColors.selectedChip else Color.White.copy(alpha = 0.08f)
                        )
                        .clickable { setSermonDay(context, reminder, day) }
                        .semantics { contentDescription = dayNames[day - 1] },
                    contentAlignment = Alignment.Center,
                ) {
                    val textColor = if (selected) AppColors.onSelectedChip else AppColors.textPrimary
                    Text(
                        text = shortDayNames[day - 1],
                        color = textColor,
                        fontSize = 12.sp,
                        fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
                        maxLines = 1,
                    )
                }
            }
        }
        Spacer(Modifier.height(8.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 44.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each branch assigns the two vals exactly once, so both language variants build the
            // sentence as prefix, day name, suffix.
            val prefix: String
            val suffix: String
            if (isSpanish) {
                prefix = "Record\u00e1rmelo el "
                suffix = " por la ma\u00f1ana"
            } else {
                prefix = "Remind me on "
                suffix = " morning"
            }
            // weight(1f) lets the label take the free width, so the switch stays at the right
            // edge.
            Text(
                text = prefix + dayName + suffix,
                modifier = Modifier.weight(1f),
                color = AppColors.textPrimary,
                fontSize = 14.sp,
            )
            // checked reads reminder.morningReminder rather than local state, so the switch shows
            // whatever value the caller passes back in on the next recomposition.
            Switch(
                checked = reminder.morningReminder,
                onCheckedChange = { enabled -> setSermonReminder(context, reminder, enabled) },
            )
        }
    }
}
