// The pieces the ancient writings page calls: loading the books, following and driving the listener, the chapter links and the listening bar.
package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.coroutines.cancellation.CancellationException

/** The number the book's first chapter has in its own numbering. */
val BookEntry.firstChapter: Int get() = first

/** Loads the ancient books into items; a failure leaves items as they were and says so in error. */
suspend fun LoadItemsCoroutine(context: Context, items: MutableState<List<BookEntry>?>, error: MutableState<String?>) {
    try {
        items.value = AncientBooksLoader(context)
        error.value = null
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        error.value = "Couldn't load the ancient writings. Check your connection and try again."
    }
}

/** While the listener reads the ancient writings, the page shows the book and chapter it reads. */
fun AncientStateEffect(
    isAncient: Boolean,
    reader: State<ReaderState>,
    selectedBook: MutableState<String?>,
    chapterIndex: MutableIntState,
) {
    if (isAncient) followReader(reader.value, selectedBook, chapterIndex)
}

private fun followReader(state: ReaderState, selectedBook: MutableState<String?>, chapterIndex: MutableIntState) {
    val book = state.book ?: return
    selectedBook.value = book
    chapterIndex.intValue = (state.chapter - 1).coerceAtLeast(0)
}

/** Back to the top of the chapter. */
suspend fun ListScrollResetter(listState: LazyListState) = listState.scrollToItem(0)

/** "Listen to this chapter": reads the book's chapter (index in the book) aloud; the free quota applies. */
class DispatchAction(
    private val context: Context,
    private val book: BookEntry,
    private val chapterIndex: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() =
        BibleListeningController.start(context, "ANCIENT", book.name, book.id, chapterIndex + 1, 1, false)
}

/** The chapter links: kind 0 goes to the chapter before index, kind 1 to the one after. */
class IntSelectCallback(private val index: Int, private val state: MutableIntState, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.intValue = if (kind == 0) index - 1 else index + 1
    }
}

/** The listening bar's play/pause (kind 25). */
class ClickLambda(private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 25) BibleListeningController.togglePlayback()
    }
}

/** The listening bar's stop: the listener closes and the page stays on the chapter it was reading. */
class ListeningBarAction(
    private val reader: State<ReaderState>,
    private val selectedBook: MutableState<String?>,
    private val chapterIndex: MutableIntState,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        val state = reader.value
        BibleListeningController.reset()
        followReader(state, selectedBook, chapterIndex)
    }
}
