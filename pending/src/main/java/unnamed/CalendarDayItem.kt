/*
 * Draws one day cell for a lazy list. invoke receives the item scope, the index, the composer and
 * change flags, takes days[index], and lays out a 54dp rounded, bordered column with a header, the
 * day of month and a footer. A cell is selected when its keyFormat key equals selectedDate.value,
 * which thickens the border and tints the background. Clicking writes that key into selectedDate,
 * so this shared state decides which cell is highlighted on the next recomposition.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.jvm.internal.Lambda

/**
 * days supplies the cell for each index, while allDays is only searched to decide whether this day
 * gets the Today header.
 */
class CalendarDayItem(
    private val days: List<Calendar>,
    private val keyFormat: SimpleDateFormat,
    private val selectedDate: MutableState<String>,
    private val allDays: List<Calendar>,
    private val headerFormat: SimpleDateFormat,
    private val footerFormat: SimpleDateFormat,
) : Lambda<Any?>(4), QuadFunction<LazyItemScope, Int, Composer, Int, Unit> {

    @Composable
    override fun invoke(items: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // The composer is asked whether items and index changed only when the incoming changed
        // flags leave those bits at zero, and the answer is folded into dirty for the skip test
        // below.
        if ((changed and 6) == 0) dirty = dirty or (if (composer.changed(items)) 4 else 2)
        if ((changed and 48) == 0) dirty = dirty or (if (composer.changed(index)) 32 else 16)
        if ((dirty and 147) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)")

        val day = days[index]
        composer.startReplaceGroup(969519911)
        val key = keyFormat.format(day.time)
        // Keys are compared as formatted strings, so any two Calendars that format alike count as
        // the same day. For example, the same date at different hours matches when keyFormat has
        // no time fields.
        val selected = key == selectedDate.value
        val decorated = Modifier
            .width(54.dp)
            .clipRounded(12f)
            .background(
                if (selected) composer.neutralColor(308376874).copy(alpha = 0.25f)
                else composer.neutralOverlay(308377676, 0.05f, composer, 6)
            )
            .borderWithRadius(12f, if (selected) 2.dp else 1.dp, if (selected) ThemeKt.accentMuted else ThemeKt.accentMuted.copy(alpha = 0.22f))
        // Selecting a day stores its key; the handler is remembered per key.
        val keyChanged = composer.changed(key)
        var handler = composer.rememberedValue()
        // A new lambda is built only when the key changed or nothing was remembered yet, so an
        // unchanged cell hands clickable the same instance on each recomposition.
        if (keyChanged || handler === Composer.Empty) {
            handler = { selectedDate.value = key }
            composer.updateRememberedValue(handler)
        }
        @Suppress("UNCHECKED_CAST")
        Column(
            modifier = decorated
                .clickable(onClick = handler as () -> Unit)
                .padding(vertical = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // indexOf uses Calendar.equals, so only an equal Calendar at position 0 of allDays
            // reads Today; a day absent from allDays gives -1 and shows headerFormat output.
            Text(
                text = if (allDays.indexOf(day) == 0) "Today" else headerFormat.format(day.time),
                color = ThemeKt.textMuted,
                fontSize = 10.sp
            )
            Text(
                text = day.get(Calendar.DAY_OF_MONTH).toString(),
                color = ThemeKt.textPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = footerFormat.format(day.time),
                color = ThemeKt.textMuted,
                fontSize = 10.sp
            )
        }
        composer.endReplaceGroup()
        if (isTraceInProgress()) traceEventEnd()
    }
}
