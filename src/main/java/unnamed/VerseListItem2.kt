/*
 * Renders one verse of a chapter as a numbered, clickable row inside a lazy list. The verse is
 * highlighted when the reader state points at exactly this book, chapter and verse.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class VerseListItem2(
    val verses: List<String>,
    val highlightCurrent: Boolean,
    val chapter: BookEntry,
    val chapterNumber: Int,
    val context: Context,
    val readerState: State<ReaderState>,
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // The index is zero-based, and the reader state is one-based.
        val verse = verses[index]
        // chapterNumber is treated as zero-based, so for example chapterNumber 2 with index 4
        // matches reader chapter 3, verse 5.
        val isCurrentVerse = highlightCurrent && readerState.value.book == chapter.bookId && readerState.value.chapter == chapterNumber + 1 && readerState.value.verse == index + 1
        // Blank verses produce no row at all, although their index still counts toward verse
        // numbering.
        if (verse.isNotBlank()) {
            Row(
                modifier = Modifier
                    .padding(vertical = 4.dp)
                    .clickable(onClickLabel = "Listen from this verse") {
                        // The chapter number and verse index are passed in their zero-based form.
                        ListenFromVerse(context, chapter, chapterNumber, index)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The fixed 26dp width lines up the verse text across rows whatever the number's
                // digit count. The 3dp top padding lowers the 11sp number toward the 17sp text
                // beside it.
                Text(
                    text = "${index + 1}",
                    color = goldText,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.SemiBold,
                    modifier = Modifier
                        .width(26.dp)
                        .padding(top = 3.dp)
                )
                Text(
                    text = verse,
                    color = if (isCurrentVerse) goldDark else goldLight,
                    fontSize = 17.sp,
                    lineHeight = 27.sp
                )
            }
        }
    }
}
