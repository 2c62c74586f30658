/*
 * Shows a tall modal bottom sheet for a live study room, with five tabs: shared passage, chat,
 * questions, prayer requests and notes. The sheet collects one snapshot, `counts`, from
 * `SheetStateSource.stateFlow`. Every tab reads from that snapshot and sends user actions back
 * through `SheetStateSource` calls. `LiveStudySheetState` is told when the sheet enters and leaves
 * composition. A role of 1 or 2 makes the user a leader, which turns on passage sharing, verse
 * focusing, the chat switch, sender handles in chat, and note editing. The chat, question and
 * prayer tabs share `InputRow`, which screens text with `LiveRoomContentFilter` before anything is
 * sent.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Switch
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The position of each title is its tab index. `LiveStudySheet` uses the same indices to pick
 * badge counts and tab content, so reordering this list would mismatch titles, badges and content.
 */
val tabTitles: List<String> = listOf(
    "Passage",
    "Chat",
    "Questions",
    "Prayer",
    "Notes"
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LiveStudySheet(
    room: RoomState,
    onDismiss: () -> Unit
) {
    // Listening starts when the sheet opens and stops when it closes.
    val counts by SheetStateSource.stateFlow.collectAsState()
    // Keyed on `Unit`, so this effect runs once each time the sheet enters composition.
    // `onDispose` runs however the sheet goes away, whether by swipe, back or a parent removing
    // it, so every open call is paired with a close call.
    DisposableEffect(Unit) {
        LiveStudySheetState.onSheetOpened()
        onDispose { LiveStudySheetState.onSheetClosed() }
    }

    val role = room.role
    // Both role values 1 and 2 count as leader. Any other value makes the user a listener, which
    // hides the leader-only controls in every tab.
    val isLeader = role == 1 || role == 2
    // The selection is remembered only while the sheet is composed, so reopening the sheet starts
    // on tab 0, Passage.
    val selectedTab = remember { mutableStateOf(0) }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = AppColors.solidSurface,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.92f)
                .imePadding(),
        ) {
            ScrollableTabRow(
                selectedTabIndex = selectedTab.value,
                containerColor = Color.Transparent,
                edgePadding = 8.dp,
            ) {
                // The selected tab always gets a count of 0, so its badge is hidden. For example,
                // with `chatCount` 3, the Chat tab reads "Chat (3)" until it is selected, then
                // just "Chat". The Passage and Notes tabs never show a count.
                tabTitles.forEachIndexed { index, title ->
                    val count = if (index == selectedTab.value) {
                        0
                    } else {
                        when (index) {
                            1 -> counts.chatCount
                            2 -> counts.questionCount
                            3 -> counts.prayerCount
                            else -> 0
                        }
                    }
                    Tab(
                        selected = selectedTab.value == index,
                        onClick = { selectedTab.value = index },
                        text = {
                            Text(
                                text = if (count > 0) "$title ($count)" else title,
                                fontSize = 13.sp,
                                fontWeight = if (selectedTab.value == index) FontWeight.Bold else FontWeight.Normal,
                            )
                        },
                    )
                }
            }

            // `weight(1f)` gives the tab content all the height left below the tab row. This lets
            // each tab's own weighted list and input row split the space.
            Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                // Index 4, or any other value not matched above, falls through to the Notes tab.
                when (selectedTab.value) {
                    0 -> PassageTab(counts, isLeader)
                    1 -> ChatTab(counts, room, isLeader)
                    2 -> QuestionsTab(counts, room, isLeader)
                    3 -> PrayerTab(counts)
                    else -> NotesTab(counts, room, isLeader)
                }
            }
        }
    }
}

// MARK: - Passage

@Composable
private fun PassageTab(counts: HandCounts, isLeader: Boolean) {
    val context = LocalContext.current
    // The translation id is fixed and remembered, so the loading effect below runs once each time
    // this tab enters composition.
    val translationId = remember { "KJV" }
    val bible = remember { mutableStateOf<LoadedBible?>(null) }
    val bibleLoadMessage = remember { mutableStateOf<String?>(null) }

    LaunchedEffect(translationId) {
        // Both fields are cleared before loading so the UI shows "Opening the Bible…" rather than
        // an old translation or an old error.
        bible.value = null
        bibleLoadMessage.value = null
        // A null resource file means the translation can't be opened yet. That case and a thrown
        // exception each set a message and leave `bible` null, so the `books == null` branch below
        // shows that message instead of the loading text.
        val resource = BibleTranslation.ByIdEntry(translationId).resourceFile
        if (resource == null) {
            bibleLoadMessage.value = "${BibleTranslation.ByIdEntry(translationId).name} isn't ready yet — try again soon."
        } else {
            try {
                bible.value = LoadedBible.ByResourceFile(resource)
            } catch (error: Exception) {
                bibleLoadMessage.value = "Couldn't open the Bible right now."
            }
        }
    }

    val reference = remember { mutableStateOf("") }
    val referenceError = remember { mutableStateOf<String?>(null) }

    val passage = counts.messageData
    val listState = rememberLazyListState()

    // Verses of the shared chapter in this phone's loaded translation. The book is matched by
    // name first, then by its position in the book list.
    val books = bible.value
    val resolvedBookName = if (passage != null && books != null) {
        // The book is first matched by the shared book name. If that fails, the code takes the
        // title at the shared book index; `getOrNull` returns null for an index outside the list,
        // so the name ends up unresolved rather than throwing.
        books.resolveBookName(passage.bookName)?.first ?: books.bookTitles.getOrNull(passage.bookIndex)?.first
    } else {
        null
    }
    // The list stays empty unless a passage, a loaded Bible and a resolved book all exist. The
    // empty list drives both the early return in the scroll effect and the "isn't in your Bible
    // translation" message.
    val chapterVerses = if (resolvedBookName != null && passage != null && books != null) {
        books.verses(passage.chapter, resolvedBookName)
    } else {
        emptyList()
    }

    // Bring the passage into view whenever it changes.
    LaunchedEffect(passage?.focusedVerse, passage?.bookName, passage?.chapter, chapterVerses.size) {
        // Nothing to scroll to when no passage is shared or the chapter has no verses in this
        // translation.
        if (passage == null || chapterVerses.isEmpty()) return@LaunchedEffect
        val toVerse = passage.toVerse.coerceAtMost(chapterVerses.size)
        val fromVerse = passage.fromVerse.coerceAtMost(toVerse)
        // The scroll target is the focused verse's position within the shown range, which matches
        // the list row index. For example, verses 5–10 with 7 focused gives index 2. If the
        // focused verse is outside the range, `indexOf` returns -1, which is raised to 0 so the
        // list scrolls to the top.
        listState.animateScrollToItem(index = (fromVerse..toVerse).indexOf(passage.focusedVerse).coerceAtLeast(0))
    }

    Column(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        if (isLeader) {
            Spacer(modifier = Modifier.height(10.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Editing the reference clears any earlier error so a stale message doesn't stay
                // under new text.
                OutlinedTextField(
                    value = reference.value,
                    onValueChange = { reference.value = it; referenceError.value = null },
                    modifier = Modifier.weight(1f),
                    label = { Text("Book") },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Words, imeAction = ImeAction.Go),
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The button is enabled only when the field is not blank. Whether the Bible has
                // loaded is checked inside the click handler instead.
                Button(
                    onClick = {
                        val loaded = bible.value
                        if (loaded == null) {
                            referenceError.value = "The Bible is still loading — give it a second and try again."
                        } else {
                            // Whatever `sharePassage` returns is stored as the error text. A null
                            // result hides the error line below.
                            referenceError.value = SheetStateSource.sharePassage(loaded, reference.value)
                        }
                    },
                    enabled = reference.value.isNotBlank(),
                ) {
                    Text("Send")
                }
            }

            if (referenceError.value != null) {
                Text(text = referenceError.value ?: "", color = Color(0xFFEF4444), fontSize = 12.sp)
            }
            if (passage != null) {
                // Clear only appears while a passage is shared, and it asks the source to drop it.
                TextButton(
                    onClick = { SheetStateSource.clearMessage() },
                ) {
                    Text("Clear")
                }
            }
        }

        // The branches are checked in order: no passage shared, then the Bible not open yet (or
        // failed to open), then a book or chapter this translation lacks, and finally the verses
        // themselves.
        if (passage == null) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(
                    text = if (isLeader) "Type a passage above to read it together." else "The leader hasn't shared a passage yet.",
                    color = AppColors.textMuted,
                    fontSize = 14.sp,
                )
            }
        } else if (books == null) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(text = bibleLoadMessage.value ?: "Opening the Bible…", color = AppColors.textMuted, fontSize = 14.sp)
            }
        } else if (resolvedBookName == null || chapterVerses.isEmpty()) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(
                    text = "That passage isn't in your Bible translation.",
                    color = AppColors.textMuted,
                    fontSize = 14.sp,
                )
            }
        } else {
            // This clamp repeats the one in the scroll effect, so the scroll target and the
            // rendered rows agree. For example, verses 20–40 in a 31-verse chapter become 20–31.
            val toVerse = passage.toVerse.coerceAtMost(chapterVerses.size)
            val fromVerse = passage.fromVerse.coerceAtMost(toVerse)
            // Verse numbers start at 1 and list indices at 0. Verses 3–5 therefore become
            // `subList(2, 5)`, which holds verses 3, 4 and 5.
            val rangeVerses = chapterVerses.subList(fromVerse - 1, toVerse)
            val rangeLabel = buildString {
                // The second argument is true only when the range covers the whole chapter.
                append(books.resolveAlias(resolvedBookName, fromVerse == 1 && toVerse == chapterVerses.size))
                append(' ')
                append(passage.chapter)
                // A whole chapter reads like "Name 3". A single verse adds ":16", and a longer
                // range adds ":16-18".
                if (fromVerse != 1 || toVerse != chapterVerses.size) {
                    append(':')
                    append(fromVerse)
                    if (toVerse > fromVerse) append("-$toVerse")
                }
            }
            // The heading ends with the loaded translation's name, which can differ from the
            // leader's translation.
            val heading = "$rangeLabel · ${books.name}"

            Text(
                text = heading,
                modifier = Modifier.padding(top = 8.dp, bottom = 6.dp),
                color = AppColors.textPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
            )

            LazyColumn(
                modifier = Modifier.weight(1f),
                state = listState,
                contentPadding = PaddingValues(bottom = 12.dp),
            ) {
                // Rows are created by index, so row 0 is verse `fromVerse`. For example, a range
                // starting at verse 5 numbers its rows 5, 6, 7 and so on.
                items(rangeVerses.size) { index ->
                    val verseNumber = index + fromVerse
                    val isFocused = verseNumber == passage.focusedVerse
                    val rowModifier = Modifier
                        .fillMaxWidth()
                        .then(
                            if (isLeader) {
                                // Tapping a row sends both the verse number and that verse's text
                                // in this phone's translation. Listeners get a plain `Modifier`,
                                // so their rows can't be tapped.
                                Modifier.clickable {
                                    SheetStateSource.setFocusedVerse(verseNumber, rangeVerses[index])
                                }
                            } else {
                                Modifier
                            },
                        )
                        .padding(vertical = 4.dp)

                    // The focused verse stands out with a cobalt number and primary-colored text.
                    // Other verses use the subtle and muted colors.
                    Row(modifier = rowModifier, verticalAlignment = Alignment.Top) {
                        Text(
                            text = verseNumber.toString(),
                            modifier = Modifier.width(28.dp),
                            color = if (isFocused) AppColors.cobalt else AppColors.textSubtle,
                            fontSize = 12.sp,
                        )
                        Text(
                            text = rangeVerses[index],
                            modifier = Modifier.weight(1f),
                            color = if (isFocused) AppColors.textPrimary else AppColors.textMuted,
                            fontSize = 14.sp,
                        )
                    }
                }
            }

            // Leaders get a hint about tapping verses. Listeners get the copy button instead.
            if (isLeader) {
                Text(
                    text = "Tap a verse to point everyone to it.",
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = AppColors.textSubtle,
                    fontSize = 11.sp,
                )
            } else {
                // Listeners can copy the passage to their own clipboard.
                TextButton(
                    onClick = {
                        ClipboardUtils.copyToClipboard(
                            context,
                            "$rangeLabel · ${books.name}\n" + rangeVerses.joinToString("\n"),
                        )
                    },
                ) {
                    Text("Copy this passage")
                }
            }
        }
    }
}

// MARK: - Chat

@Composable
private fun ChatTab(
    counts: HandCounts,
    room: RoomState,
    isLeader: Boolean,
) {
    // The list state is created here even when the empty-state box is shown, so it is ready once
    // the first message arrives.
    val listState = rememberLazyListState()

    // Keyed on the message count, so the list scrolls to the newest message each time one is
    // added. A change that keeps the count the same doesn't scroll.
    LaunchedEffect(counts.messages.size) {
        if (counts.messages.isNotEmpty()) {
            listState.animateScrollToItem(index = counts.messages.size - 1)
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        if (isLeader) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "Chat is ${if (counts.chatOff) "off" else "on"} for the room",
                    modifier = Modifier.weight(1f),
                    color = AppColors.textMuted,
                    fontSize = 12.sp,
                )
                // The switch shows "on" when chat is not off, so it passes the inverse of its new
                // value to `setChatOff`.
                Switch(
                    checked = !counts.chatOff,
                    onCheckedChange = { SheetStateSource.setChatOff(!it) },
                )
            }
        }

        if (counts.messages.isEmpty()) {
            Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                Text(
                    text = "No messages yet. Chat only lasts while the room is open.",
                    modifier = Modifier.padding(24.dp),
                    color = AppColors.textMuted,
                    fontSize = 13.sp,
                )
            }
        } else {
            LazyColumn(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                state = listState,
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            ) {
                items(counts.messages) { m ->
                    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 3.dp)) {
                        // Only leaders see who sent each chat message. Listeners see only the
                        // text.
                        if (isLeader) {
                            Text(
                                text = m.handle,
                                color = AppColors.textSubtle,
                                fontSize = 10.sp,
                                fontWeight = FontWeight.Bold,
                            )
                        }
                        Text(text = m.text, color = AppColors.textPrimary, fontSize = 14.sp)
                    }
                }
            }
        }

        // Turning chat off disables input only for listeners. Leaders can still send while chat is
        // off.
        val disabled = counts.chatOff && !isLeader
        InputRow(
            placeholder = "Message",
            enabled = !disabled,
            supportingText = if (disabled) "The leader turned chat off for now." else null,
            onSend = { SheetStateSource.sendMessage(it) },
        )
    }
}

// MARK: - Questions

@Composable
private fun QuestionsTab(
    counts: HandCounts,
    room: RoomState,
    isLeader: Boolean,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        if (counts.questions.isEmpty()) {
            Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                Text(
                    text = "Questions for the leader show up here.",
                    modifier = Modifier.padding(24.dp),
                    color = AppColors.textMuted,
                    fontSize = 13.sp,
                )
            }
        } else {
            LazyColumn(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Unlike chat, questions show the sender's handle to every role.
                items(counts.questions) { m ->
                    Column(modifier = Modifier.fillMaxWidth()) {
                        Text(
                            text = m.handle,
                            color = AppColors.textSubtle,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        Text(text = m.text, color = AppColors.textPrimary, fontSize = 14.sp)
                    }
                }
            }
        }

        // Question input has no enabled flag, so it uses the default and stays open even when chat
        // is off.
        InputRow(
            placeholder = "Ask the leader a question",
            onSend = { SheetStateSource.sendQuestion(it) },
        )
    }
}

// MARK: - Prayer

@Composable
private fun PrayerTab(counts: HandCounts) {
    Column(modifier = Modifier.fillMaxSize()) {
        if (counts.prayers.isEmpty()) {
            Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                Text(
                    text = "Share a prayer request. Everyone in the room can see it, and it disappears when the room ends.",
                    modifier = Modifier.padding(24.dp),
                    color = AppColors.textMuted,
                    fontSize = 13.sp,
                )
            }
        } else {
            LazyColumn(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Prayer requests show the sender's handle to everyone in the room.
                items(counts.prayers) { p ->
                    Column(modifier = Modifier.fillMaxWidth()) {
                        Text(
                            text = p.handle,
                            color = AppColors.textSubtle,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        Text(text = p.text, color = AppColors.textPrimary, fontSize = 14.sp)
                    }
                }
            }
        }

        InputRow(placeholder = "Add a prayer request", onSend = { SheetStateSource.sendPrayer(it) })
    }
}

// MARK: - Notes

@Composable
private fun NotesTab(
    counts: HandCounts,
    room: RoomState,
    isLeader: Boolean,
) {
    val context = LocalContext.current
    // The draft is seeded from the shared notes only on first composition. Later changes to
    // `counts.notes` don't overwrite what the leader is typing.
    val draft = remember { mutableStateOf(counts.notes) }

    Column(modifier = Modifier.fillMaxSize().padding(16.dp)) {
        if (isLeader) {
            OutlinedTextField(
                value = draft.value,
                onValueChange = { draft.value = it },
                modifier = Modifier.fillMaxWidth().weight(1f),
                label = { Text("Notes") },
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The trimmed draft is what gets shared. The button stays disabled until the trimmed
            // draft differs from the shared notes, so adding only trailing spaces or newlines
            // doesn't enable it.
            Button(
                onClick = { SheetStateSource.shareNotes(draft.value.trim()) },
                modifier = Modifier.fillMaxWidth(),
                enabled = draft.value.trim() != counts.notes,
            ) {
                // The label changes once notes exist in the room. Empty notes read "Share with the
                // room".
                Text(if (counts.notes.isEmpty()) "Share with the room" else "Update for the room")
            }
        } else {
            // Whitespace-only notes count as blank here, so listeners see the placeholder instead
            // of an empty page.
            if (counts.notes.isBlank()) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(
                        text = "The leader's notes show up here.",
                        color = AppColors.textMuted,
                        fontSize = 13.sp,
                    )
                }
            } else {
                // `weight(1f)` keeps the Copy button at the bottom however short the notes are.
                Text(
                    text = counts.notes,
                    modifier = Modifier.weight(1f),
                    color = AppColors.textPrimary,
                    fontSize = 15.sp,
                )
                // Listeners can copy the notes to their own clipboard.
                TextButton(onClick = { ClipboardUtils.copyToClipboard(context, counts.notes) }) {
                    Text("Copy")
                }
            }
        }
    }
}

// MARK: - Shared input row

@Composable
private fun InputRow(
    placeholder: String,
    enabled: Boolean = true,
    supportingText: String? = null,
    onSend: (String) -> Unit,
) {
    // Each tab's `InputRow` keeps its own draft and error. Both are dropped when the user switches
    // tabs, because the old tab leaves composition.
    val text = remember { mutableStateOf("") }
    val errorMessage = remember { mutableStateOf<String?>(null) }

    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp)) {
        // A filter rejection takes precedence over the supporting text. For example, a listener
        // with chat off who gets a rejection sees the rejection reason.
        val hint = errorMessage.value ?: supportingText
        if (hint != null) {
            Text(
                text = hint,
                modifier = Modifier.padding(bottom = 4.dp),
                color = AppColors.textMuted,
                fontSize = 11.sp,
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Any edit clears the rejection so the supporting text can show again.
            OutlinedTextField(
                value = text.value,
                onValueChange = { text.value = it; errorMessage.value = null },
                modifier = Modifier.weight(1f),
                enabled = enabled,
                placeholder = { Text(placeholder) },
                keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences, imeAction = ImeAction.Send),
                maxLines = 3,
            )
            // Send needs the row to be enabled and text that is not blank. The same flag drives
            // the icon tint, so the two always agree.
            val canSend = enabled && text.value.isNotBlank()
            IconButton(
                onClick = {
                    val raw = text.value
                    when (val scan = LiveRoomContentFilter.scan(raw)) {
                        is Scan.Rejected -> errorMessage.value = scan.reason
                        Scan.Clean -> {
                            text.value = ""
                            errorMessage.value = null
                            onSend(raw.trim())
                        }
                    }
                },
                enabled = canSend,
            ) {
                // The icon is greyed out whenever sending isn't possible.
                Icon(
                    imageVector = Icons.Default.Send,
                    contentDescription = "Send",
                    tint = if (canSend) AppColors.cobalt else AppColors.textSubtle,
                )
            }
        }
    }
}
