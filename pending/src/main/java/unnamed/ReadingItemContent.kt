/*
 * Draws one row of a reading-plan list inside a lazy list, reading the (book, position, progress)
 * triple at the given index. It derives whether the book is finished or active and uses that to
 * pick the row's tint, border and status icon. The row can be tapped only once the book has
 * progress, and a tap passes the position and progress to the callback.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class ReadingItemContent(
    private val items: ArrayList<Triple<Book, Int, Int>>,
    private val state: ReadingPlan,
    private val onItemClick: (Pair<Int, Int>) -> Unit
) {

    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        val (book, position, progress) = items[index]
        // A book counts as finished only when progress equals chapterCount exactly; for example,
        // 12 of 12 is finished and 11 of 12 is not.
        val isFinished = progress == book.chapterCount
        // An unfinished book is active once started, or while it is the plan's current one.
        val isActive = !isFinished &&
            (progress > 0 || (position == state.currentIndex && !state.isDone()))

        // Active rows get a tinted background and a solid accent border, and other rows get the
        // card background with a faint border. Clicks are enabled only when progress is above 0,
        // so an unstarted row ignores taps.
        Row(
            modifier = Modifier
                .padding(horizontal = 20.dp, vertical = 3.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(if (isActive) AppColors.accent.copy(alpha = 0.18f) else AppColors.bgCard)
                .border(
                    1.dp,
                    if (isActive) AppColors.accent else AppColors.accent.copy(alpha = 0.16f),
                    RoundedCornerShape(12.dp)
                )
                .clickable(enabled = progress > 0) { onItemClick(position to progress) }
                .padding(horizontal = 12.dp, vertical = 9.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Finished is checked first, so a finished book never shows the active icon.
            Text(if (isFinished) "✅" else if (isActive) "📖" else "▫️", fontSize = 14.sp)
            Spacer(modifier = Modifier.width(10.dp))
            // The weight gives the title all width left over by the icon and the counter, and its
            // text stays dimmed until progress is above 0.
            Text(
                text = book.title,
                modifier = Modifier
                    .weight(weight = 1f),
                color = if (progress > 0) AppColors.textPrimary else AppColors.textSubtle,
                fontSize = 14.sp,
            )
            // The counter shows, for example, "3 / 12" for progress 3 of 12 chapters.
            Text(
                text = "$progress / ${book.chapterCount}",
                color = AppColors.textSubtle,
                fontSize = 12.sp
            )
        }
    }
}
