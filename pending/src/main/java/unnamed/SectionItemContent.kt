/*
 * Renders one lazy-list row for a verse range taken from sections. The row shows a bold header
 * with the reference and, when the book index holds the range's first verse, that verse's text.
 * Tapping the row hands the range to onItemClick.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class SectionItemContent(val sections: List<Any>, val lookup: BookIndex, val onItemClick: (Any) -> Unit) {
        @Composable
        operator fun invoke(scope: LazyItemScope, index: Int) {
        // Every entry in sections must be a VerseRange, or this cast throws.
        val ref = sections[index] as VerseRange
            val book = ref.book
            val list = lookup.getVerses(ref.chapter, book)
            // Verse numbers are 1-based, so verse 3 reads list index 2; a verse past the list's
            // end yields null and the fallback text below.
            val verseText = list.getOrNull(ref.verse - 1)
            val modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp))
            // The click label calls format with an identity mapping, unlike the visible header,
            // which maps through bookName.
            val openLabel = "Open " + ref.format { it }
            val clickableModifier = modifier.clickable(
                onClickLabel = openLabel, onClick = { onItemClick(ref) }
            )
            // The modifier order is clip, then clickable, then padding, so the ripple keeps the
            // rounded corners and the padding lies inside the touch area.
            val padding = clickableModifier.padding(horizontal = 4.dp, vertical = 8.dp)
            Column(modifier = padding)
            {
                Text(ref.format { lookup.bookName(it) }, color = purpleText, fontSize = 13.sp, fontWeight = FontWeight.Bold)
                // A single verse gets no ellipsis; a range is cut after its first verse.
                if (verseText != null) Text(verseText + if (ref.endBook == ref.book && ref.endChapter == ref.chapter && ref.endVerse == ref.verse) "" else " …", color = textPrimary, fontSize = 14.sp, lineHeight = 20.sp, maxLines = 4)
                else Text("Not in this translation", color = textMuted, fontSize = 12.sp)
            }
        }

}
