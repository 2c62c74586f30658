/*
 * Renders one row of a lazy list as a rounded, bordered card for a book. The card shows the book's
 * name and chapter count. When ApocryphaCatalog has an entry for that exact name, it also shows
 * the entry's about and accepted lines. A click runs an ActionLambda3 built from the book and the
 * two shared selection states, so the selection is shared with whatever owns those states.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class HabitListItem(
    val items: List<BookEntry>,
    val selectedId: MutableState<String>,
    val selectedIndex: MutableIntState,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items, or the lookup throws.
        val book = items[index]
        // The 20×5 dp padding comes before clip and background, so it acts as an outer margin. The
        // clickable and the inner 14 dp padding are added on the Column, so the whole card
        // responds to clicks and its content is inset.
        val clickableModifier =
            Modifier
                
                .padding(horizontal = 20.dp, vertical = 5.dp)
                
                .fillMaxWidth()
                
                .clip(RoundedCornerShape((14f).dp))
                
                .background((ThemeKt.bgSurface))
                
                .border((1f).dp, (ThemeKt.NeutralOverlay(0.06f)), RoundedCornerShape((14f).dp))
        // The lookup is null for books not in the catalog, which hides the two description lines
        // below.
        val apocryphaInfo = ApocryphaCatalog.books[book.name]
        // Keying remember on selectedId, book and selectedIndex keeps the same click lambda across
        // recompositions until one of them changes.
        val onClick = remember(selectedId, book, selectedIndex) {
            ActionLambda3(book, selectedId, selectedIndex, 1) as () -> Unit
        }
        Column(
            modifier = clickableModifier.clickable(
                onClick = onClick
            ).padding((14f).dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the name all leftover width, which pushes the chapter count to
                // the right edge.
                Text(
                    text = book.name,
                    modifier = Modifier.weight((1f)),
                    color = (ThemeKt.textPrimary),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold
                )
                // The count is chapters.size, joined with " ch" by StringFormats.concat.
                Text(
                    text = (StringFormats.concat(book.chapters.size, " ch")),
                    color = (ThemeKt.textMuted),
                    fontSize = 12.sp
                )
            }

            if (apocryphaInfo != null) {
                Text(
                    text = (apocryphaInfo.about),
                    modifier = Modifier.padding(top = 3.dp),
                    color = (ThemeKt.textSecondary),
                    fontSize = 12.sp,
                    lineHeight = 16.sp
                )


                Text(
                    text = (apocryphaInfo.accepted),
                    modifier = Modifier.padding(top = 3.dp),
                    color = (ThemeKt.textMuted),
                    fontSize = 11.sp,
                    lineHeight = 15.sp
                )
            }
        }
    }
}
