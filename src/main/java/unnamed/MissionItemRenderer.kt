/*
 * Renders the tip at a given index as a rounded surface card, with the tip text filling the left
 * side and a short month-day label at the top right. Invoke wraps that content in a composable
 * lambda with a fixed key and runs it at once with the caller's composer and change flags.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/** Renders one tip row with its date in a lazy list. */
class MissionItemRenderer(
    private val items: ArrayList<PartnerDailyTipDoc>,
) : QuadFunction<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, idx: Int, composer: Composer, changed: Int) = composableLambdaInstance(-1240195641, true, @Composable {
        // An index outside items throws rather than rendering an empty row.
        val tip = items[idx]
        // Remembered against generatedAt, read as epoch milliseconds, so the label is reformatted
        // only when the timestamp changes; the US locale keeps English month names, e.g. "Mar 3".
        val dateLabel = remember(tip.generatedAt) {
            SimpleDateFormat("MMM d", Locale.US).format(Date(tip.generatedAt))
        }
        Row(
            modifier = VectorPathUtils.clipRounded(
                Modifier.fillMaxWidth().padding(vertical = 4.dp),
                12f,
            )
                .background(bgSurface)
                .padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Weight 1 gives the text all the width the date label leaves, so long tips wrap
            // beside it.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = tip.tipText,
                    color = textSecondary,
                    fontSize = 12.sp,
                    lineHeight = 17.sp,
                )
            }
            Text(
                text = dateLabel,
                color = textSubtle,
                fontSize = 10.sp,
            )
        }
    }).invoke(composer, changed) as Unit
}
