/*
 * Renders one row of a lazy chapter grid: the index selects a group of chapter numbers, and each
 * number becomes a tappable 44 dp rounded tile. A tap reports the stored title together with that
 * tile's chapter number through onChapterClick.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal class ChapterRowContent(
    private val groups: ArrayList<List<Int>>,
    private val onChapterClick: (title: String, chapter: Int) -> Unit,
    private val title: String,
) {
    @Composable
    operator fun invoke(
        it: LazyItemScope,
        index: Int,
    ) {
        // groups[index] throws when index falls outside groups, so the list's item count must come
        // from groups.
        val rowChapters = groups[index]
        Row(
            modifier = Modifier.padding(vertical = 3.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // One tile is drawn per chapter in the group, so an empty group yields an empty row.
            rowChapters.forEach { chapNum ->
                Box(
                    modifier =
                        Modifier
                            .size(44.dp)
                            .clip(RoundedCornerShape(10))
                            .background(NeutralOverlay(0.06f))
                            .clickable(
                                onClickLabel = "Chapter $chapNum",
                                onClick =
                                    remember(onChapterClick, title, chapNum) {
                                        {
                                            // The remember keys rebuild this lambda only when the
                                            // callback, title or chapter changes, so
                                            // recompositions reuse the same instance.
                                            onChapterClick(title, chapNum)
                                        }
                                    },
                            ),
                    contentAlignment = Alignment.Center,
                ) {
                    // The tile shows only the bare number, while the click label adds the
                    // "Chapter" prefix for accessibility.
                    Text(
                        text =
                            chapNum
                                .toString(),
                        color = textPrimary,
                        fontSize = 14.sp,
                    )
                }
            }
        }
    }
}
