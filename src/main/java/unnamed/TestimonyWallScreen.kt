// The prayer wall: the newest testimonies and requests, sharing one, praying for one, and marking one's own answered.
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvalio.app.data.AppViewModel
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The ids of the documents of [query], kept up to date; empty while [query] is null. */
@Composable
private fun rememberQueryIds(query: Query?): Set<String> {
    // Keyed on query, so a new query cancels the old producer, whose awaitDispose removes its
    // listener, before a new one registers.
    val ids by produceState(emptySet<String>(), query) {
        // With no query, no listener is registered and the set keeps its value.
        if (query == null) return@produceState
        // A failed snapshot arrives as null and is skipped, leaving the last ids in place; each
        // good snapshot replaces the whole set.
        val registration = query.addSnapshotListener { snapshot, _ -> if (snapshot != null) value = snapshot.documents.map { it.id }.toSet() }
        // awaitDispose keeps the producer suspended until the key changes or the screen leaves
        // composition.
        awaitDispose { registration.remove() }
    }
    return ids
}

/** The prayer wall (testimony_wall): the newest posts through TestimonyProducer, kept in the view model's TestimonyUiState, with share, pray and mark answered. */
@Composable
fun TestimonyWallScreen(viewModel: AppViewModel, appState: AppState, onBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    // Empty when signed out; an empty uid gives null queries below and disables sharing and
    // praying.
    val uid = appState.firebaseUid.orEmpty()
    val wall by viewModel.testimonyState.collectAsState()
    // Keyed on the view model, so the collection starts once per view model rather than on each
    // recomposition. Each list the flow emits is written into the shared state's posts through
    // TestimonyUiState.copy.
    LaunchedEffect(viewModel) {
        callbackFlow<Any?> { TestimonyProducer(viewModel.repository, 100L) }.collect { posts ->
            viewModel.testimonyState.update { TestimonyUiState.copy(it, posts as List<*>, null, null, false, null, null, null, null, 508) }
        }
    }
    @Suppress("UNCHECKED_CAST")
    val posts = wall.posts as List<Pair<String, TestimonyPostDoc>>
    val db = FirebaseFirestore.getInstance()
    // remember(uid) keeps the same Query across recompositions, since a new instance would restart
    // rememberQueryIds' listener. Owner records are stored under the post's id, so these document
    // ids are the user's post ids.
    val myPostIds = rememberQueryIds(remember(uid) { uid.takeIf { it.isNotEmpty() }?.let { db.collection("testimonyOwners").whereEqualTo("uid", it) } })
    // The user's praying entries are read the same way; their document ids are checked against
    // post ids on each card.
    val prayingIds = rememberQueryIds(remember(uid) { uid.takeIf { it.isNotEmpty() }?.let { db.collection("testimonyPraying").document(it).collection("posts") } })
    // Both id sets are copied into the view model's state whenever they change, and the cards read
    // them from wall.
    LaunchedEffect(myPostIds) { viewModel.testimonyState.update { TestimonyUiState.copy(it, null, null, null, false, null, myPostIds, null, null, 447) } }
    LaunchedEffect(prayingIds) { viewModel.testimonyState.update { TestimonyUiState.copy(it, null, null, null, false, null, null, prayingIds, null, 383) } }
    var composing by remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize().background(bgDark).verticalScroll(rememberScrollState()).padding(bottom = 60.dp)) {
        TogetherHeader("\uD83D\uDE4F PRAYER WALL", "Prayer Wall", "Testimonies and requests", onBack)
        if (!composing) {
            Button(onClick = { composing = true }, Modifier.padding(horizontal = 20.dp)) { Text("+ Share") }
        } else {
            TogetherSection("Share something") {
                // These live only while the form is shown, so closing it discards them and
                // reopening starts blank.
                var text by remember { mutableStateOf("") }
                var request by remember { mutableStateOf(false) }
                var anonymous by remember { mutableStateOf(false) }
                OutlinedTextField(text, { text = it }, Modifier.fillMaxWidth(), placeholder = { Text("What happened\u2026") })
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(request, { request = it }); Text("Prayer request", color = textSecondary, fontSize = 13.sp)
                    Spacer(Modifier.width(12.dp))
                    Checkbox(anonymous, { anonymous = it }); Text("Anonymous", color = textSecondary, fontSize = 13.sp)
                }
                Row {
                    TextButton(onClick = { composing = false }) { Text("Cancel") }
                    // The post is built at click time from the form's current values, with the
                    // text trimmed and the uid as author key.
                    Button(onClick = {
                        val post = TestimonyPostDoc(authorKey = uid, authorName = viewModel.displayName, anonymous = anonymous,
                            type = if (request) "REQUEST" else "TESTIMONY", text = text.trim(), createdAt = System.currentTimeMillis())
                        scope.launch {
                            // Only success closes the form; on failure it stays open with the
                            // entered text, and the error message goes to showError.
                            runCatching { viewModel.repository.addTestimony(uid, post) }
                                .onSuccess { composing = false }.onFailure { viewModel.showError("Couldn't share: ${it.message}") }
                        }
                    }, enabled = text.isNotBlank() && uid.isNotEmpty()) { Text("Share") }
                }
            }
        }
        // Flagged posts stay in the state but are not drawn.
        for ((postId, post) in posts.filter { !it.second.flagged }) {
            Column(
                Modifier.padding(horizontal = 20.dp, vertical = 5.dp).fillMaxWidth().clip(RoundedCornerShape(16.dp))
                    .background(Color.White.copy(alpha = 0.1f)).padding(14.dp)
            ) {
                Text(post.displayName(), color = textMuted, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                Text(post.text, color = textPrimary, fontSize = 16.sp, lineHeight = 23.sp)
                if (post.answered) Text("Answered \uD83D\uDE4C " + post.answeredNote, color = textSecondary, fontSize = 13.sp)
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Read from the shared state fed by the praying listener, so the label follows
                    // the stored entry; a tap sends the opposite value.
                    val praying = postId in wall.prayingIds
                    OutlinedButton(onClick = { scope.launch { viewModel.repository.saveTestimonyPrayer(postId, uid, !praying) } }, enabled = uid.isNotEmpty()) {
                        Text((if (praying) "\uD83D\uDE4F Praying" else "\uD83D\uDE4F Pray") + " \u00B7 ${post.prayingCount}")
                    }
                    // Shown only for the user's own requests not yet answered; it passes an empty
                    // note.
                    if (postId in wall.myPostIds && !post.answered && post.type == "REQUEST") {
                        TextButton(onClick = { scope.launch { viewModel.repository.setTestimonyAnswered(postId, "", true) } }) { Text("Mark answered") }
                    }
                }
            }
        }
    }
}
