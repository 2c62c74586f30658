/*
 * Renders a reader for a list of book entries, moving from an error-with-retry view, to a loading
 * line, to a book list, and then to one chapter of the selected book. Entries are loaded into
 * itemsState by a coroutine keyed on a retry counter. The selected book id and chapter index are
 * held in saveable state, so they survive activity recreation. The screen also observes
 * BibleListeningController.state. When that controller is active on the "ANCIENT" translation, an
 * effect receives the reader position along with the selection states, verse rows get the reader
 * state, and a listening bar is shown.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun AncientWritingsScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    // Null means nothing has loaded yet, and the branch order below shows either the error or
    // "Loading…" while it stays null.
    val itemsState = remember { mutableStateOf<List<BookEntry>?>(null) }
    val errorState = remember { mutableStateOf<String?>(null) }
    // Only the id string is stored, and it is resolved against the loaded list further down, so an
    // id that matches no entry simply falls back to the book list.
    val selectedBookState = rememberSaveable { mutableStateOf<String?>(null) }
    val chapterIndexState = rememberSaveable { mutableIntStateOf(0) }
    // This counter uses plain remember rather than rememberSaveable, so it restarts at zero after
    // recreation.
    val retryCountState = remember { mutableIntStateOf(0) }

    // The load runs on first composition and again each time the retry counter changes value, and
    // the previous run is cancelled when the key changes.
    LaunchedEffect(key1 = retryCountState.intValue) {
        LoadItemsCoroutine(context, itemsState, errorState)
    }

    val readerState = BibleListeningController.state.collectAsState()
    // Both conditions must hold: an active reader on another translation leaves this screen in
    // plain reading mode.
    val isAncient = readerState.value.active && readerState.value.translation == "ANCIENT"
    // The effect is keyed only on the reader's book and chapter, so a change to active or
    // translation alone does not relaunch it. It sees the isAncient value from the composition
    // that launched it.
    LaunchedEffect(readerState.value.book, readerState.value.chapter) {
        AncientStateEffect(isAncient, readerState, selectedBookState, chapterIndexState)
    }

    val items = itemsState.value
    // The result is null when the list is not loaded, when nothing is selected, or when the saved
    // id is absent from the list.
    val selectedBook = items?.firstOrNull { it.id == selectedBookState.value }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(bgDark),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Top bar: Back only, always visible.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp, top = 48.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "← Back",
                color = textMuted,
                fontSize = 13.sp,
                modifier = Modifier.clickable(onClick = DeferredAction2(selectedBook, onBack, selectedBookState, 1)),
            )
        }

        when {
            // This check must come before the loading branch, because both need items == null. If
            // a failure occurs after items exist, the list keeps showing instead of the error.
            errorState.value != null && items == null -> {
                Column(modifier = Modifier.padding(20.dp)) {
                    Text(text = errorState.value.orEmpty(), color = textSecondary, fontSize = 14.sp)
                    Text(
                        text = "Try again",
                        color = purpleText,
                        fontWeight = FontWeight.SemiBold,
                        modifier =
                            Modifier
                                .padding(top = 10.dp)
                                .clickable { StepperActions(retryCountState, 0).invoke() },
                    )
                }
            }
            items == null -> {
                Text(text = "Loading…", modifier = Modifier.padding(20.dp), color = textMuted, fontSize = 14.sp)
            }
            selectedBook == null -> {
                LazyColumn(
                    contentPadding = PaddingValues(bottom = 60.dp),
                    content = { ActionLambda(itemsState, selectedBookState, chapterIndexState, 1).invoke(this) },
                )
            }
            else -> {
                // Clamps a saved index that may not fit this book, for example a saved 7 in a book
                // with 5 chapters becomes 4.
                val idx = chapterIndexState.intValue.coerceIn(0, selectedBook.chapters.lastIndex)
                val listState = rememberLazyListState()
                // Relaunches whenever the book or the clamped chapter index changes, so a new
                // chapter opens with its own scroll handling.
                LaunchedEffect(selectedBook.id, idx) { ListScrollResetter(listState) }

                // Screen layout: content scrolls vertically, chapter next/prev live in the bottom bar.
                LazyColumn(
                    state = listState,
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(start = 20.dp, end = 20.dp, top = 0.dp, bottom = 24.dp),
                ) {
                    item {
                        // The chapter list is zero-based while displayed numbers are not. For
                        // example, firstChapter 3 with idx 2 shows chapter 5.
                        val globalChapterNo = selectedBook.firstChapter + idx
                        Text(
                            text = "${selectedBook.id} $globalChapterNo",
                            color = textPrimary,
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Light,
                        )
                        // The note line appears only for ids that have an entry in
                        // ApocryphaCatalog.books.
                        if (ApocryphaCatalog.books[selectedBook.id] != null) {
                            Text(
                                text = ApocryphaCatalog.books[selectedBook.id]?.accepted.orEmpty(),
                                color = textMuted,
                                fontSize = 11.sp,
                                modifier = Modifier.padding(top = 2.dp),
                            )
                        }
                        Text(
                            text = "🎧 Listen to this chapter",
                            color = purpleText,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            modifier =
                                Modifier
                                    .padding(top = 8.dp, bottom = 12.dp)
                                    .clickable(onClick = DispatchAction(context, selectedBook, idx, 0)),
                        )
                    }
                    // The chapter's verses, the one being read aloud highlighted while listening.
                    val verses = selectedBook.chapters[idx]
                    // Each verse index produces one row, and every row receives the reader state
                    // and isAncient so it can compare itself with the verse being read.
                    items(verses.size) { index -> with(VerseListItem2(verses, isAncient, selectedBook, idx, context, readerState)) { invoke(index) } }
                }

                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .background(bgSurface)
                            .padding(horizontal = 20.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // At idx 0 the label is empty and clicks are disabled. The weight(1f) still
                    // takes up the space, so the next-chapter label stays at the right edge. For
                    // example, firstChapter 1 with idx 2 shows "‹ Chapter 2".
                    Text(
                        text = if (idx > 0) "‹ Chapter ${selectedBook.firstChapter + idx - 1}" else "",
                        color = purpleText,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        modifier = Modifier.weight(1f).clickable(enabled = idx > 0, onClick = IntSelectCallback(idx, chapterIndexState, 0)),
                    )
                    // Shown and clickable only while idx < lastIndex. A one-chapter book therefore
                    // has neither navigation label active.
                    Text(
                        text = if (idx < selectedBook.chapters.lastIndex) "Chapter ${selectedBook.firstChapter + idx + 1} ›" else "",
                        color = purpleText,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        modifier = Modifier.clickable(enabled = idx < selectedBook.chapters.lastIndex, onClick = IntSelectCallback(idx, chapterIndexState, 1)),
                    )
                }

                // The bar appears only while the controller is active on the "ANCIENT"
                // translation, and it is given the reader state and the selection states.
                if (isAncient) {
                    ListeningBar(state = readerState.value, onPlayPause = ClickLambda(25), onStop = ListeningBarAction(readerState, selectedBookState, chapterIndexState, 0))
                }
            }
        }
    }
}
