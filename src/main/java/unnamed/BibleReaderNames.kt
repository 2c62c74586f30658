// Names the Bible reader, reading plans, duels and map call, under the classes that hold them.
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/** The Web Mercator pixel maths of the map tiles (lonToX, latToY) under the name the map gestures use. */
typealias MapProjection = TileMath

/** A narrator's label: its constant's name made readable. */
val Narrator.label: String get() = readableName(name)

/** Loads the Bible in the user's chosen translation (ProduceBibleLoader runs it on Dispatchers.Default). */
class BibleLoadTask(private val state: AppState, private val context: Context) : suspend (CoroutineScope) -> BookIndex? {
    override suspend fun invoke(scope: CoroutineScope): BookIndex? = BibleStore.loadBible(context, state.bibleTranslation)
}

/** A commentary section on verses start..end of a chapter (CommentaryCache reads it from [start, end, text]). */
data class VerseData(val start: Int, val end: Int, val text: String)

/** An ancient book's id, as the reader state holds it in book while it is read aloud. */
val BookEntry.bookId: String get() = id

/** "Listen from this verse": reads chapter chapterIndex (0-based) of the ancient book aloud from verse verseIndex (0-based); the free quota applies. */
fun ListenFromVerse(context: Context, book: BookEntry, chapterIndex: Int, verseIndex: Int) =
    BibleListeningController.start(context, "ANCIENT", book.name, book.id, chapterIndex + 1, verseIndex + 1, false)
