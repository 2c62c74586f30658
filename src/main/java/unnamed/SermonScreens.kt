// Sermons: private sermon notes kept on this phone (NoteStore), and the sermon catalog (SermonLookup) by sermon and by topic.
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.datastore.preferences.core.edit
import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Wraps content in a rounded translucent panel. The modifier order matters: the first padding is
 * the outer margin, the clip then shapes the background, and the last padding insets the content
 * inside it.
 */
@Composable
private fun NoteCard(content: @Composable () -> Unit) {
    Column(
        Modifier.padding(horizontal = 20.dp, vertical = 5.dp).fillMaxWidth().clip(RoundedCornerShape(16.dp))
            .background(Color.White.copy(alpha = 0.1f)).padding(14.dp)
    ) { content() }
}

/** Sermon notes (sermon_notes): the notes kept on this phone, newest first, and a new note's form; Save stores it through EntryListUpdater. */
@Composable
fun SermonNotesScreen(viewModel: AppViewModel, onBack: () -> Unit) {
    // Save needs a coroutine because DataStore's edit suspends, and this scope lasts only as long
    // as the screen stays in composition.
    val scope = rememberCoroutineScope()
    // Keyed on viewModel so the mapped flow is built once, not on every recomposition. Each
    // DataStore emission is parsed again from NOTES_KEY, and the list starts empty until the first
    // read arrives.
    val notes by remember(viewModel) { viewModel.dataStore.data.map { NoteStore.parseNotes(it[NoteStore.NOTES_KEY]) } }.collectAsState(emptyList())
    var editing by remember { mutableStateOf(false) }
    // Id of the one note whose body is shown, or null for none; opening a note closes any other.
    var open by remember { mutableStateOf<String?>(null) }
    Column(Modifier.fillMaxSize().background(bgDark).verticalScroll(rememberScrollState()).padding(bottom = 60.dp)) {
        TogetherHeader("\uD83D\uDCDD SERMON NOTES", "Sermon notes", "Private notes, kept on this phone", onBack)
        if (!editing) {
            Button(onClick = { editing = true }, Modifier.padding(horizontal = 20.dp)) { Text("+ New note") }
        } else {
            TogetherSection("New note") {
                // The order is fixed: index i becomes the i-th text argument after the date in the
                // SermonNote built on Save, and indices 0 to 3 (Title to Passages) get single-line
                // fields.
                val fields = listOf("Title", "Speaker", "Church", "Passages", "Notes", "What I'm taking with me", "To pray about")
                // Remembered inside the form, so the texts are dropped when the form leaves
                // composition and the next new note starts blank.
                val values = remember { fields.map { mutableStateOf("") } }
                fields.forEachIndexed { i, label ->
                    OutlinedTextField(values[i].value, { values[i].value = it }, Modifier.fillMaxWidth(), label = { Text(label) }, singleLine = i < 4)
                }
                Row {
                    TextButton(onClick = { editing = false }) { Text("Cancel") }
                    // Builds the note from one clock reading: its id is the milliseconds as text,
                    // the same value fills both trailing timestamps, and every field is trimmed,
                    // so "  Grace " is stored as "Grace".
                    Button(onClick = {
                        val now = System.currentTimeMillis()
                        val v = values.map { it.value.trim() }
                        val note = SermonNote(now.toString(), StreakRewards.todayKey(), v[0], v[1], v[2], v[3], v[4], v[5], v[6], now, now)
                        scope.launch {
                            // The update runs inside DataStore's edit transaction, and the form
                            // closes only after that edit returns.
                            viewModel.dataStore.edit { prefs -> EntryListUpdater(note, null).invoke(prefs, null) }
                            editing = false
                        }
                    }) { Text("Save") }
                }
            }
        }
        // Hidden while the form is open, so the empty message and the form never show together.
        if (notes.isEmpty() && !editing) Text("No notes yet", Modifier.padding(horizontal = 20.dp), color = textMuted, fontSize = 13.sp)
        for (note in notes) {
            NoteCard {
                // A blank title falls back to "Sermon notes"; a tap on the open note closes it,
                // and a tap on another note opens that one instead.
                Text(note.title.ifBlank { "Sermon notes" }, Modifier.clickable { open = if (open == note.id) null else note.id }, color = textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                // Blank parts are left out, so date D, no speaker and church C read "D · C".
                Text(listOf(note.date, note.speaker, note.church).filter { it.isNotBlank() }.joinToString(" \u00B7 "), color = textMuted, fontSize = 12.sp)
                // Drops the share text's first two lines: "T\nD\nbody" shows "body". With fewer
                // newlines substringAfter keeps what it has, so "T\nD" shows "D".
                if (open == note.id) Text(note.toShareText().substringAfter("\n").substringAfter("\n").trim(), color = textSecondary, fontSize = 14.sp)
            }
        }
    }
}

/** One catalog sermon: its title and topic, and its text once tapped. */
@Composable
private fun SermonItem(sermon: Session, open: Boolean, onToggle: () -> Unit) {
    NoteCard {
        Text(sermon.title, Modifier.clickable(onClick = onToggle), color = textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Text(sermon.subtitle, color = textMuted, fontSize = 12.sp)
        if (open) Text(sermon.script, color = textSecondary, fontSize = 14.sp, lineHeight = 21.sp)
    }
}

/** Bible sermons (bible_sermons): the catalog's sermons; a tap opens a sermon's text. */
@Composable
fun BibleSermonsScreen(onBack: () -> Unit) {
    var open by remember { mutableStateOf<String?>(null) }
    @Suppress("UNCHECKED_CAST")
    val sermons = SermonLookup.primarySermons.getValue() as List<Session>
    Column(Modifier.fillMaxSize().background(bgDark).verticalScroll(rememberScrollState()).padding(bottom = 60.dp)) {
        TogetherHeader("\u26EA SERMONS", "Sermons", "", onBack)
        for (s in sermons) SermonItem(s, open == s.id) { open = if (open == s.id) null else s.id }
    }
}

/** Sermon topics (sermon_topics): the catalog's topics; a topic lists its sermons, and a tap opens a sermon's text. */
@Composable
fun SermonTopicsScreen(onBack: () -> Unit) {
    // Null shows the topic list; a topic name shows that topic's sermons instead.
    var topic by remember { mutableStateOf<String?>(null) }
    var open by remember { mutableStateOf<String?>(null) }
    // Topics are the sermons' subtitles. groupBy keeps first-seen order, so subtitles A, B, A give
    // A with the first and third sermons, then B.
    @Suppress("UNCHECKED_CAST")
    val byTopic = (SermonLookup.primarySermons.getValue() as List<Session>).groupBy { it.subtitle }
    Column(Modifier.fillMaxSize().background(bgDark).verticalScroll(rememberScrollState()).padding(bottom = 60.dp)) {
        // Back first returns from a topic to the list and only then leaves the screen.
        TogetherHeader("\u26EA SERMONS", topic ?: "Topics", "", { if (topic != null) topic = null else onBack() })
        // Read into a local because a delegated var can't be smart-cast.
        val shown = topic
        if (shown == null) {
            for ((name, list) in byTopic) {
                NoteCard {
                    Text(name, Modifier.clickable { topic = name }, color = textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    Text(if (list.size == 1) "1 sermon" else "${list.size} sermons", color = textMuted, fontSize = 12.sp)
                }
            }
        } else {
            // orEmpty shows nothing if the topic is absent from the grouping; open is not reset
            // when the topic changes.
            for (s in byTopic[shown].orEmpty()) SermonItem(s, open == s.id) { open = if (open == s.id) null else s.id }
        }
    }
}
