/*
 * Provides the Bible reader and the saved-highlights list, plus two AppViewModel extensions that
 * write to the data store from viewModelScope. BibleReaderScreen opens the translation in a
 * LaunchedEffect that fills its bible and error states. It keeps the position chosen by the user
 * in remembered state and clamps that position against the loaded books on every composition. Each
 * chapter shown is saved through recordLastChapter, and a verse tap goes to toggleHighlight. Both
 * screens read AppState: bibleTranslation, bibleLast and bibleHighlights. BibleHighlightsScreen
 * opens a chapter through the same bible?book&ch route the reader takes.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.viewModelScope
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.launch

/** Saves a tap on verse [verse] of [book] [chapter] as a gold highlight, or takes it back (SaveBibleHighlights). */
@Suppress("UNCHECKED_CAST")
fun AppViewModel.toggleHighlight(book: String, chapter: Int, verse: Int, text: String, translation: String) {
    // The tap time becomes the highlight's date, which BibleHighlightsScreen sorts on. The note
    // starts empty, and noteOnly is false so the reader colours the verse.
    val highlight = Highlight(book, chapter, verse, ThemeColor.GOLD, text, translation, System.currentTimeMillis(), "", false)
    // The edit runs in viewModelScope, so it finishes even after the composable leaves the screen.
    viewModelScope.launch { dataStore.edit(SaveBibleHighlights(highlight, null) as suspend (MutablePreferences) -> Unit) }
}

/** Keeps [book] [chapter] as the last chapter read (BibleLastRecorder). */
fun AppViewModel.recordLastChapter(book: String, chapter: Int) {
    // The chapter saved here is the one that bibleLast gives back when the reader opens without a
    // route book.
    viewModelScope.launch { dataStore.edit(BibleLastRecorder(book, chapter)) }
}

/**
 * The Bible reader (bible, bible?book&ch): the user's translation (KJV until one is chosen), opened
 * with BibleOpener, at the chapter the route names, else the last one read, else the first of the
 * translation's books. It shows the chapter's verses, the highlighted ones in their colour; a tap on
 * a verse highlights it or takes the highlight back, and Previous and Next open the chapter before
 * and after, each kept as the last chapter read. A translation that fails to open shows why, with
 * Try again.
 */
@Composable
fun BibleReaderScreen(viewModel: AppViewModel, state: AppState, book: String, chapter: Int, onBack: () -> Unit) {
    val context = LocalContext.current
    // A blank stored translation opens KJV.
    val translation = state.bibleTranslation.ifBlank { "KJV" }
    val bible: MutableState<BookIndex?> = remember { mutableStateOf(null) }
    val error: MutableState<String?> = remember { mutableStateOf(null) }
    val attempt = remember { mutableIntStateOf(0) }
    // The effect reruns when the translation changes or when Try again increments attempt.
    // BibleOpener writes its outcome into the error and bible states.
    LaunchedEffect(translation, attempt.intValue) { with(BibleOpener(context, translation, error, bible)) { invoke() } }

    // bibleLast is stored as "book|chapter". A null value becomes "", which splits into one part
    // and so falls through to the default.
    val last = state.bibleLast.orEmpty().split('|')
    // remember has no keys, so the starting position is worked out once. A route book wins over
    // the last read, with chapter 0 or below raised to 1. In "Genesis|x" the chapter does not
    // parse and becomes 1.
    val current = remember {
        mutableStateOf(
            when {
                book.isNotBlank() -> book to chapter.coerceAtLeast(1)
                last.size == 2 -> last[0] to (last[1].toIntOrNull() ?: 1)
                else -> "" to 1
            }
        )
    }

    Column(Modifier.fillMaxSize().background(AppColors.bgDark)) {
        Column(Modifier.fillMaxWidth().padding(20.dp, 48.dp, 20.dp, 8.dp)) {
            Text("← Back", Modifier.clickable(onClick = onBack), fontSize = 13.sp, color = AppColors.textMuted)
            Spacer(Modifier.height(8.dp))
            Text("Read the Bible", color = AppColors.textMuted, fontSize = 13.sp)
        }
        val loaded = bible.value
        // An error is shown whenever one is set, before the loading check, and a null bible
        // without an error shows the spinner.
        when {
            error.value != null -> Column(Modifier.padding(20.dp)) {
                Text(error.value.orEmpty(), color = AppColors.textPrimary)
                TextButton(onClick = { attempt.intValue++ }, content = BibleReaderLambdas.getTryAgainText)
            }
            loaded == null -> CircularProgressIndicator(Modifier.padding(20.dp))
            else -> {
                val names = loaded.books.map { it.first }
                // A book that is missing from the translation, including the empty default, opens
                // the first book at chapter 1. A known book's chapter is clamped, so chapter 60 of
                // a 50-chapter book shows 50. current itself is not rewritten.
                val (name, number) = current.value.let { (b, c) -> if (b in names) b to c.coerceIn(1, loaded.chapterCount(b)) else names.first() to 1 }
                // Keyed on name and number, this saves each chapter once when it is first shown,
                // including the clamped one.
                LaunchedEffect(name, number) { viewModel.recordLastChapter(name, number) }
                val verses = loaded.chapter(number, name)
                // This chapter's highlights are indexed by verse number, and note-only entries are
                // left out so they do not colour a verse. If a verse has two entries, associateBy
                // keeps the later one.
                val marked = state.bibleHighlights.filter { it.book == name && it.chapter == number && !it.noteOnly }.associateBy { it.verse }
                Text(
                    "${loaded.resolveName(name, false)} $number",
                    Modifier.padding(horizontal = 20.dp), color = AppColors.textPrimary, fontSize = 24.sp, fontWeight = FontWeight.Bold
                )
                LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
                    itemsIndexed(verses) { index, text ->
                        val mark = marked[index + 1]
                        Text(
                            "${index + 1} $text",
                            Modifier.fillMaxWidth()
                                .background(if (mark != null) Color(mark.color.colorValue).copy(alpha = 0.3f) else Color.Transparent)
                                .clickable { viewModel.toggleHighlight(name, number, index + 1, text, translation) }
                                .padding(horizontal = 20.dp, vertical = 6.dp),
                            color = AppColors.textPrimary, fontSize = 17.sp
                        )
                    }
                }
                Row(Modifier.fillMaxWidth().padding(12.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                    // The index of the current book among the loaded names lets Previous and Next
                    // cross into the neighbouring book.
                    val bookAt = names.indexOf(name)
                    // At chapter 1, Previous goes to the last chapter of the book before. In the
                    // first book, bookAt-1 is -1, getOrNull gives null, and the position stays as
                    // it is.
                    TextButton(
                        onClick = {
                            current.value = if (number > 1) name to number - 1
                            else names.getOrNull(bookAt - 1)?.let { it to loaded.chapterCount(it) } ?: current.value
                        },
                        content = BibleReaderLambdas.PreviousText
                    )
                    // At the last chapter, Next goes to chapter 1 of the following book. In the
                    // last book, getOrNull gives null and the position stays as it is.
                    TextButton(
                        onClick = {
                            current.value = if (number < loaded.chapterCount(name)) name to number + 1
                            else names.getOrNull(bookAt + 1)?.let { it to 1 } ?: current.value
                        },
                        content = BibleReaderLambdas.NextText
                    )
                }
            }
        }
    }
}

/** The saved highlights (bible_highlights), newest first: each verse's reference, its words and its note; a tap opens its chapter. */
@Composable
fun BibleHighlightsScreen(state: AppState, onBack: () -> Unit, onNavigate: (String) -> Unit) {
    // The newest highlights come first, by the date taken at the tap.
    val highlights = state.bibleHighlights.sortedByDescending { it.date }
    LazyColumn(Modifier.fillMaxSize().background(AppColors.bgDark)) {
        item {
            Column(Modifier.fillMaxWidth().padding(20.dp, 48.dp, 20.dp, 12.dp)) {
                Text("← Back", Modifier.clickable(onClick = onBack), fontSize = 13.sp, color = AppColors.textMuted)
                Spacer(Modifier.height(8.dp))
                Text("Bible highlights", color = AppColors.textPrimary, fontSize = 24.sp, fontWeight = FontWeight.Bold)
                Text("Verses you saved, with your notes", color = AppColors.textMuted, fontSize = 14.sp)
            }
        }
        items(highlights) { h ->
            Column(
                Modifier.fillMaxWidth().clickable { onNavigate("bible?book=${android.net.Uri.encode(h.book)}&ch=${h.chapter}") }
                    .padding(horizontal = 20.dp, vertical = 10.dp)
            ) {
                Text("${h.book} ${h.chapter}:${h.verse}", color = Color(h.color.colorValue), fontWeight = FontWeight.SemiBold)
                Text(h.text, color = AppColors.textPrimary, fontSize = 15.sp)
                // A note line appears only for non-blank notes.
                if (h.note.isNotBlank()) Text(h.note, color = AppColors.textMuted, fontSize = 13.sp)
            }
        }
    }
}
