// Reading groups and churches: the groups and churches the user belongs to, joining one with its invite code,
// starting one (a plan feature), and one group's or church's page with its invite code, members and sermons.
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvalio.app.data.AppViewModel
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import kotlinx.coroutines.launch

/** The documents of [query] with their ids, kept up to date by a snapshot listener; empty while [query] is null. */
@Composable
internal fun <T> rememberQueryDocs(query: Query?, type: Class<T>): List<Pair<String, T>> {
    // The query is a key, so a new query restarts the producer. The state itself is not reset, so
    // the list keeps its last value until the new listener's first snapshot arrives.
    val docs by produceState(emptyList<Pair<String, T>>(), query) {
        // A null query ends the producer without registering a listener.
        if (query == null) return@produceState
        // Listener errors are ignored, and a null snapshot leaves the last list in place.
        // Documents that toObject can't map are dropped. Each entry pairs the document id with its
        // object.
        val registration = query.addSnapshotListener { snapshot, _ ->
            if (snapshot != null) value = snapshot.documents.mapNotNull { d -> d.toObject(type)?.let { d.id to it } }
        }
        // awaitDispose suspends until the key changes or the composable leaves, then removes the
        // listener so later snapshots can't write to an abandoned state.
        awaitDispose { registration.remove() }
    }
    return docs
}

/** The document at [collection]/[id], kept up to date; null until it is read or when it is absent. */
@Composable
internal fun <T> rememberDoc(collection: String, id: String, type: Class<T>): T? {
    // Both the collection and the id are keys, so moving to another document re-subscribes.
    val doc by produceState<T?>(null, collection, id) {
        // A deleted or missing document turns the value back to null, and so does a null snapshot
        // from an error.
        val registration = FirebaseFirestore.getInstance().collection(collection).document(id)
            .addSnapshotListener { snapshot, _ -> value = snapshot?.takeIf { it.exists() }?.toObject(type) }
        awaitDispose { registration.remove() }
    }
    return doc
}

/**
 * A screen top: a back link, a small spaced label, the title and an optional subtitle, padded 48dp
 * from the top.
 */
@Composable
internal fun TogetherHeader(label: String, title: String, subtitle: String, onBack: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp, top = 48.dp, bottom = 8.dp)) {
        Text("\u2190 Back", Modifier.clickable(onClick = onBack).padding(vertical = 4.dp), color = textMuted, fontSize = 13.sp)
        Spacer(Modifier.height(8.dp))
        Text(label, color = textMuted, fontSize = 11.sp, fontWeight = FontWeight.SemiBold, letterSpacing = 1.4.sp)
        Text(title, color = textPrimary, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        // A blank subtitle takes no space; for example, the church page passes "", and a group
        // with no planId gets "".
        if (subtitle.isNotBlank()) Text(subtitle, color = textSecondary, fontSize = 13.sp)
    }
}

/** A field with the button that acts on its text; the button is off while the field is blank or [enabled] is false. */
@Composable
internal fun TogetherFieldRow(label: String, button: String, enabled: Boolean = true, onSubmit: (String) -> Unit) {
    // The text is remembered without a key, so it lives as long as this row stays in composition.
    var text by remember { mutableStateOf("") }
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        OutlinedTextField(text, { text = it }, Modifier.weight(1f), label = { Text(label) }, singleLine = true)
        Spacer(Modifier.padding(4.dp))
        // The text is trimmed before it is handed over, so "  abc " submits "abc". The field
        // clears at once, whatever the launched work later does. Whitespace-only text keeps the
        // button off, so onSubmit never gets a blank string.
        Button(onClick = { onSubmit(text.trim()); text = "" }, enabled = enabled && text.isNotBlank()) { Text(button) }
    }
}

@Composable
internal fun TogetherSection(title: String, content: @Composable ColumnScope.() -> Unit) {
    // Children are spaced 6dp apart under the section title.
    Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(title, color = textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        content()
    }
}

/**
 * Read together: with no [id], the user's reading groups, joining one with its invite code and
 * starting one; with an id, that group's page: its plan, invite code, members' days read, and leaving.
 */
@Composable
fun ReadingGroupScreen(viewModel: AppViewModel, state: AppState, id: String?, onNavigate: (String) -> Unit, onBack: () -> Unit) {
    // Joins, creations and writes launched here are cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // A user who is not signed in gets an empty uid. That yields no list query below, and such a
    // user never passes the memberUids check on the group page.
    val uid = state.firebaseUid.orEmpty()
    Column(Modifier.fillMaxSize().background(bgDark).verticalScroll(rememberScrollState()).padding(bottom = 60.dp)) {
        // One screen serves both the list route and the single-group route; a blank id counts as
        // no id.
        if (id.isNullOrBlank()) {
            TogetherHeader("\uD83D\uDCD6 READ TOGETHER", "Read together", "A Bible reading plan with friends", onBack)
            // The query is remembered per uid so that its key stays the same across
            // recompositions. A new Query object on each pass would restart the listener every
            // time.
            val groups = rememberQueryDocs(
                remember(uid) { uid.takeIf { it.isNotEmpty() }?.let { FirebaseFirestore.getInstance().collection("readingGroups").whereArrayContains("memberUids", it) } },
                ReadingGroupDoc::class.java,
            )
            TogetherSection("Your groups") {
                if (groups.isEmpty()) Text("No groups yet", color = textMuted, fontSize = 13.sp)
                // Each group's button opens reading_together/<id>, which brings this screen back
                // with that id.
                for ((groupId, group) in groups) {
                    OutlinedButton(onClick = { onNavigate("reading_together/$groupId") }, Modifier.fillMaxWidth()) { Text(group.name) }
                }
            }
            TogetherSection("Join a group") {
                TogetherFieldRow("Invite code", "Join") { code ->
                    scope.launch {
                        // A non-null result is the joined group's id and opens its page; a null
                        // result means the code matched nothing.
                        val joined = viewModel.joinReadingGroup(code)
                        if (joined != null) onNavigate("reading_together/$joined") else viewModel.showError("That code is no reading group's.")
                    }
                }
            }
            // Plan access decides two things: whether the create button is enabled, and whether
            // the section title carries the lock label.
            val canCreate = PlanAccess.isAccessibleNow(state.user, AiQuota.CREATE_GROUP)
            TogetherSection(if (canCreate) "Create a group" else "Create a group  " + PlanAccess.lockedLabel(AiQuota.CREATE_GROUP, true)) {
                TogetherFieldRow("Group name", "Create", enabled = canCreate) { name ->
                    scope.launch {
                        // createReadingGroup returns the new group's id and invite code. The code
                        // is shown in a message before the page opens.
                        val (groupId, code) = viewModel.repository.createReadingGroup(uid, viewModel.displayName, name, "", "")
                        viewModel.showMessage("Group created \u2014 invite code $code")
                        onNavigate("reading_together/$groupId")
                    }
                }
            }
        } else {
            // While the document loads, or if it is absent, only the header shows, with a fallback
            // title.
            val group = rememberDoc("readingGroups", id, ReadingGroupDoc::class.java)
            TogetherHeader("\uD83D\uDCD6 READ TOGETHER", group?.name?.takeIf { it.isNotBlank() } ?: "Your group", group?.planId.orEmpty(), onBack)
            if (group != null) {
                TogetherSection("Invite people") { InviteCodeRow(group.inviteCode, label = "Invite code") }
                // Members live in the group's members subcollection. Each document id is compared
                // with the user's uid below, both to mark the user's own line and to find their
                // record.
                val members = rememberQueryDocs(
                    remember(id) { FirebaseFirestore.getInstance().collection("readingGroups").document(id).collection("members") },
                    ReadingMemberDoc::class.java,
                )
                TogetherSection("Members") {
                    for ((memberUid, member) in members) {
                        // A line reads, for example, "Friend · 3 days read (you)" for the user's
                        // own record when no display name is set.
                        Text("${member.displayName.ifBlank { "Friend" }} \u00B7 ${member.done.size} days read" + if (memberUid == uid) " (you)" else "", color = textSecondary, fontSize = 14.sp)
                    }
                }
                // The Today controls appear only when the group's memberUids lists this user.
                if (uid in group.memberUids) {
                    TogetherSection("Today") {
                        val mine = members.firstOrNull { it.first == uid }?.second
                        // Today's key is parsed back to an epoch day; if parsing gives null, day 0
                        // is used instead.
                        val today = StreakRewards.todayKey()
                        val day = StreakRewards.parseDateToEpochDay(today) ?: 0L
                        // A user with no member document yet counts as not having read today.
                        val read = mine?.done?.contains(day) == true
                        Button(onClick = {
                            scope.launch {
                                // A user with no member document gets a new one, built from their
                                // display name and the current time. Today's day is then added to
                                // its done days.
                                val member = mine ?: ReadingMemberDoc(viewModel.displayName, System.currentTimeMillis())
                                // copy keeps the member's other fields and replaces only done and
                                // updatedAt. The listener then disables the button once today
                                // appears in done.
                                viewModel.repository.setReadingGroupMember(id, uid, member.copy(done = member.done + day, updatedAt = System.currentTimeMillis()))
                            }
                        }, enabled = !read) { Text(if (read) "Read today \u2713" else "Mark today read") }
                        // onBack runs only after leaveReadingGroup returns. If leaveReadingGroup
                        // throws, the user stays on the page.
                        OutlinedButton(onClick = { scope.launch { viewModel.repository.leaveReadingGroup(id, uid); onBack() } }) { Text("Leave group") }
                    }
                }
            }
        }
    }
}

/**
 * My church: with no [id], the user's churches, joining one with its invite code and starting one
 * (a church plan); with an id, that church's page: its invite code, sermons and members, and leaving.
 */
@Composable
fun ChurchDetailScreen(viewModel: AppViewModel, state: AppState, id: String?, onNavigate: (String) -> Unit, onBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    val uid = state.firebaseUid.orEmpty()
    Column(Modifier.fillMaxSize().background(bgDark).verticalScroll(rememberScrollState()).padding(bottom = 60.dp)) {
        // This follows the reading-group flow, with church routes, the church collection and the
        // church plan feature.
        if (id.isNullOrBlank()) {
            TogetherHeader("\u26EA MY CHURCH", "My church", "Follow the sermon: passages and outline", onBack)
            val churches = rememberQueryDocs(
                remember(uid) { uid.takeIf { it.isNotEmpty() }?.let { FirebaseFirestore.getInstance().collection("churches").whereArrayContains("memberUids", it) } },
                ChurchDoc::class.java,
            )
            TogetherSection("Your church") {
                if (churches.isEmpty()) Text("No church yet", color = textMuted, fontSize = 13.sp)
                for ((churchId, church) in churches) {
                    OutlinedButton(onClick = { onNavigate("church/$churchId") }, Modifier.fillMaxWidth()) { Text(church.name) }
                }
            }
            TogetherSection("Join your church") {
                TogetherFieldRow("Invite code", "Join") { code ->
                    scope.launch {
                        // As with groups, a null result means no church has this code.
                        val joined = viewModel.joinChurch(code)
                        if (joined != null) onNavigate("church/$joined") else viewModel.showError("That code is no church's.")
                    }
                }
            }
            val canCreate = PlanAccess.isAccessibleNow(state.user, AiQuota.CHURCH)
            TogetherSection(if (canCreate) "Add your church" else "Add your church  " + PlanAccess.lockedLabel(AiQuota.CHURCH, true)) {
                TogetherFieldRow("Church name", "Create", enabled = canCreate) { name ->
                    scope.launch {
                        val (churchId, code) = viewModel.repository.createChurch(uid, viewModel.displayName, name)
                        viewModel.showMessage("Church created \u2014 invite code $code")
                        onNavigate("church/$churchId")
                    }
                }
            }
        } else {
            val church = rememberDoc("churches", id, ChurchDoc::class.java)
            // The church page passes an empty subtitle, so its header has no subtitle line.
            TogetherHeader("\u26EA MY CHURCH", church?.name?.takeIf { it.isNotBlank() } ?: "My church", "", onBack)
            if (church != null) {
                TogetherSection("Invite people") { InviteCodeRow(church.inviteCode, label = "Invite code") }
                // Sermons are listed in the order the snapshot gives them, with no sorting here.
                val sermons = rememberQueryDocs(
                    remember(id) { FirebaseFirestore.getInstance().collection("churches").document(id).collection("sermons") },
                    SermonDoc::class.java,
                )
                TogetherSection("Sermons") {
                    if (sermons.isEmpty()) Text("No sermon yet", color = textMuted, fontSize = 13.sp)
                    for ((_, sermon) in sermons) {
                        Text(sermon.title, color = textPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                        if (sermon.passages.isNotBlank()) Text(sermon.passages, color = textSecondary, fontSize = 13.sp)
                        if (sermon.outline.isNotBlank()) Text(sermon.outline, color = textMuted, fontSize = 13.sp)
                    }
                }
                // This runs once per church id, not on every recomposition. It clears the shared
                // members list first, so another church's members don't show while
                // loadChurchMembers fills it. It sits inside the church check, so it waits for the
                // church document.
                LaunchedEffect(id) {
                    viewModel.churchMembers.value = emptyList()
                    loadChurchMembers(viewModel, id)
                }
                // Members come from the view model's shared flow rather than a snapshot listener,
                // so they update whenever loadChurchMembers writes to it.
                val members by viewModel.churchMembers.collectAsState()
                TogetherSection("Members") {
                    for (member in members) Text(member.displayName.ifBlank { "Member" }, color = textSecondary, fontSize = 14.sp)
                }
                // Only members who are not the owner get a leave button.
                if (uid in church.memberUids && uid != church.ownerUid) {
                    OutlinedButton(onClick = {
                        scope.launch {
                            // On success the screen goes back; on failure it stays and shows the
                            // failure's message.
                            LeaveChurchCoroutine(id).fold({ onBack() }, { viewModel.showError("Couldn't leave: ${it.message}") })
                        }
                    }, Modifier.padding(horizontal = 20.dp)) { Text("Leave church") }
                }
            }
        }
    }
}

/** The line between the church screen's sections. */
@Composable
fun showChurchDivider() = androidx.compose.material3.HorizontalDivider()
