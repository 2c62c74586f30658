/*
 * Draws the cycle-circles screen as one composable that shows one of four views: a spinner or
 * offline notice, an empty-state invitation, the list of circles, or a single open circle. The
 * state flow from the view model's getEmailState drives the choice. UI-only state lives here:
 * which circle is open, the draft, the anonymous flag and the dialog flags. Creating or joining
 * sets openWhenReady, and a LaunchedEffect then opens the circle once the model reports it as
 * current. Posts are drawn by CirclePostRow, whose callbacks go to the view model. The report,
 * leave, create and join dialogs are emitted after the main column.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvalio.app.data.AppViewModel

/**
 * Cycle circles: the list of the user's circles, or a single open circle with its posts,
 * today's prompt and the compose row.
 */
@Composable
fun CycleCirclesScreen(model: AppViewModel, appState: AppState, onClose: (() -> Unit)?) {
    // Every read below (circles, loading, posts, viewedCircle, currentCircleId, hiddenPostIds)
    // comes from this one collected snapshot, so any model update recomposes the whole screen.
    val state by model.getEmailState().collectAsState()
    // The dialog flags, the draft and the report target use plain remember, so they reset if the
    // activity is recreated; only openCircleId and postAnonymously are saved.
    var showNameInput by remember { mutableStateOf(false) }
    var showJoinInput by remember { mutableStateOf(false) }
    var postDraft by remember { mutableStateOf("") }
    var postAnonymously by rememberSaveable { mutableStateOf(false) }
    // Non-null means the report dialog is showing; the pair holds the post id and the post it
    // belongs to, and the dialog clears it on dismiss.
    var reportTarget by remember { mutableStateOf<Pair<String, CirclePost>?>(null) }
    var leaveConfirmOpen by remember { mutableStateOf(false) }
    // Null means the list view is shown; any non-null id selects the single-circle view, even
    // before that circle appears in state.circles.
    var openCircleId by rememberSaveable { mutableStateOf<String?>(null) }
    // Set only by the create and join dialog callbacks, and consumed once by the effect below.
    var openWhenReady by remember { mutableStateOf(false) }

    // After creating or joining a circle, open it once it becomes the current one.
    LaunchedEffect(state.currentCircleId) {
        // The effect reruns only when currentCircleId changes. The blank check keeps a cleared id
        // from being opened, and resetting the flag stops a later switch of circle from reopening
        // it.
        if (openWhenReady && state.currentCircleId.isNotBlank()) {
            openCircleId = state.currentCircleId
            openWhenReady = false
        }
    }

    // If user left/got removed from the open circle, drop back to the list.
    if (openCircleId != null) {
        val cs = state.circles
        // For example, with circle "a" open, a loaded list of only "b" and loading false, the id
        // is cleared and the list view returns. While loading is true the id is kept even if the
        // list is still empty. Writing the state here, during composition, schedules another
        // recomposition.
        val stillInCircle = cs.any { it.id == openCircleId }
        // Keep it open while loading or once it's found; only clear if a loaded list says it's gone.
        if (!stillInCircle && !state.loading) openCircleId = null
    }

    // While viewing a single circle, the back gesture returns to the circles list.
    BackHandler(enabled = openCircleId != null) { openCircleId = null }

    // This can be null while the open id is not yet in the list, for instance right after joining.
    // The title then falls back to "Your circle".
    val open = state.circles.firstOrNull { it.id == openCircleId }
    // A circle with a blank name shows "Your circle"; with no circle open the title is "Your
    // circles".
    val headerTitle = if (openCircleId != null) (open?.name?.takeIf { it.isNotBlank() } ?: "Your circle") else "Your circles"

    Column(Modifier.fillMaxSize().background(AppColors.bgDark)) {
        // Header: back, title, and Join/New while on the circles list.
        Row(Modifier.fillMaxWidth().padding(start = 8.dp, top = 48.dp, end = 16.dp, bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically) {
            // With a circle open, the arrow acts like the back gesture and returns to the list. On
            // the list it calls onClose, and when onClose is null the tap does nothing.
            IconButton(onClick = {
                if (openCircleId != null) openCircleId = null else onClose?.invoke()
            }) { Text("←", color = AppColors.textPrimary, fontSize = 24.sp) }
            Column(Modifier.weight(1f)) {
                Text("\ud83d\udc97 CYCLE CIRCLES", color = AppColors.readable(AppColors.amber), fontSize = 12.sp,
                    fontWeight = FontWeight.Bold)
                Text(headerTitle, color = AppColors.textPrimary, fontSize = 17.sp,
                    fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            // Join and New appear only on the list view; inside a circle the header holds just the
            // back arrow and the title.
            if (openCircleId == null) {
                TextButton(onClick = { showJoinInput = true }) {
                    Text("Join", color = AppColors.readable(AppColors.amber))
                }
                TextButton(onClick = { showNameInput = true }) {
                    Text("New", color = AppColors.readable(AppColors.amber))
                }
            }
        }

        // The banner shows above whichever content branch follows, including inside an open
        // circle.
        if (appState.isOffline()) OfflineBanner(Modifier.padding(horizontal = 20.dp, vertical = 4.dp))

        // Branch order matters. An empty list shows the loading or empty views even when
        // openCircleId is set. The single-circle view is reached only when the list is non-empty
        // and an id is open.
        when {
            state.circles.isEmpty() && state.loading -> {
                // While offline, an empty loading list shows a message in place of a spinner that
                // would never finish.
                if (appState.isOffline()) OfflineEmptyState(message = "You're offline. Your circles will load once you're back online.") else
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(color = AppColors.amber)
                    }
            }
            state.circles.isEmpty() -> {
                Column(Modifier.fillMaxSize().padding(32.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("\ud83d\udc97", fontSize = 48.sp)
                    Spacer(Modifier.height(12.dp))
                    Text("No circles yet", color = AppColors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                    Spacer(Modifier.height(6.dp))
                    Text("Up to 12 people, moderated, just for support. Start one or join with a code.",
                        color = AppColors.textMuted, fontSize = 13.sp, textAlign = TextAlign.Center)
                    Spacer(Modifier.height(8.dp))
                    Text(CIRCLE_RULES, color = AppColors.textSubtle, fontSize = 11.sp,
                        textAlign = TextAlign.Center, lineHeight = 15.sp)
                    Spacer(Modifier.height(20.dp))
                    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                        Button(onClick = { showJoinInput = true }, colors = ButtonDefaults.buttonColors(
                            containerColor = AppColors.solidSurface)) { Text("JOIN WITH CODE", fontWeight = FontWeight.Bold) }
                        Button(onClick = { showNameInput = true }, colors = ButtonDefaults.buttonColors(
                            containerColor = AppColors.amber)) { Text("START A CIRCLE", fontWeight = FontWeight.Bold, color = Color.Black) }
                    }
                }
            }
            openCircleId == null -> {
                LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(20.dp, 10.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    // Items are keyed by circle id, so the ids in state.circles must be unique for
                    // the lazy list.
                    items(state.circles, key = { it.id }) { c ->
                        Column(Modifier.fillMaxWidth()
                            .clip(RoundedCornerShape(12.dp))
                            .background(AppColors.bgSurface)
                            .clickable {
                                // The local id switches the view right away; viewCircle asks the
                                // model to load viewedCircle and posts for that id.
                                openCircleId = c.id
                                model.viewCircle(c.id)
                            }
                            .padding(12.dp)) {
                            // CircleCardContent is called with the circle, and the value it
                            // returns is then invoked with this Column's scope.
                            CircleCardContent(c)(this)
                        }
                    }
                }
            }
            else -> {
                // Inside a circle.
                val me = appState.currentUid()
                // The header controls use viewedCircle from the model, not the list entry open.
                // Until it is set they and the live-room card are skipped, but the posts and the
                // compose row still render.
                val circle = state.viewedCircle
                val isMod = circle?.moderatorUid == me
                if (circle != null) {
                    Row(Modifier.padding(horizontal = 20.dp, vertical = 2.dp).fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically) {
                        // The count is shown against a fixed 12, the same limit the empty state
                        // mentions.
                        Text("${circle.memberUids.size}/12 members",
                            modifier = Modifier.weight(1f), color = AppColors.textSubtle, fontSize = 11.sp)
                        com.alvalio.app.ui.screens.components.InviteCodeRow(circle.inviteCode, label = "Code")
                    }
                    // The Manage button shows only for the moderator when there are other members.
                    if (isMod && circle.memberUids.size > 1) {
                        // Each uid is paired with the name at the same index, or with an empty
                        // string when memberNames is shorter. For example, uids [u1, u2, u3] and
                        // names [A, B] give (u3, "") for the last member.
                        val members = circle.memberUids.mapIndexed { idx: Int, uid: String -> uid to (if (idx in circle.memberNames.indices) circle.memberNames[idx] else "") }
                        com.alvalio.app.ui.screens.components.ManageMembersButton(
                            members = members, myUid = me,
                            onRemove = { uid -> model.removeMember(state.currentCircleId, uid) },
                            modifier = Modifier.padding(horizontal = 12.dp))
                    }
                    // Leave Circle — non-moderators only.
                    if (!isMod) {
                        // This only opens the confirm dialog; leaveCircle runs from its OK button.
                        TextButton(onClick = { leaveConfirmOpen = true },
                            modifier = Modifier.padding(horizontal = 12.dp)) {
                            Text("Leave circle", color = Color(0xFFff6e8a))
                        }
                    }
                }

                // weight(1f) gives the posts all the height left over, which keeps the prompt, the
                // toggle, the compose row and the rules at the bottom.
                LazyColumn(Modifier.weight(1f).fillMaxWidth(),
                    contentPadding = PaddingValues(20.dp, 8.dp)) {
                    if (circle != null) {
                        item {
                            // The room is keyed by viewedCircleId, and a blank circle name is
                            // shown as "your circle".
                            val roomContext = LiveRoomContext(LiveRoomKind.CYCLE, state.viewedCircleId,
                                if (circle.name.isBlank()) "your circle" else circle.name, circle.moderatorUid)
                            LiveRoomsCard(roomContext, appState,
                                { model.startLiveRoom() },
                                { model.joinLiveRoom() },
                                Modifier.padding(bottom = 10.dp))
                        }
                    }
                    // onReport is null for the user's own posts, so CirclePostRow shows no Report
                    // button on them. Hidden state comes from the model's hiddenPostIds set, not
                    // from the post.
                    items(state.posts, key = { it.id }) { post ->
                        CirclePostRow(
                            post = post, isModerator = isMod,
                            onReport = if (post.authorUid != me) ({ reportTarget = post.id to post }) else null,
                            onToggleHide = { model.toggleCirclePostHidden(post.id) },
                            onRemove = { model.removeCirclePost(post.id) },
                            isHidden = post.id in state.hiddenPostIds)
                    }
                }

                if (state.currentCircleId.isNotBlank()) {
                    // StateFormats.format is called again only when the current id or the circle
                    // list changes. Tapping the row below replaces the whole draft with this text,
                    // discarding anything typed so far.
                    val prompt = remember(state.currentCircleId, state.circles) {
                        com.alvalio.app.ui.screens.components.StateFormats.format(
                            state.currentCircleId,
                            state.circles.firstOrNull { it.id == state.currentCircleId }?.name ?: "")
                    }
                    // Tapping the prompt copies it into the compose field.
                    Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 4.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(AppColors.amber.copy(alpha = 0.12f))
                        .clickable { postDraft = prompt }
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                        verticalAlignment = Alignment.CenterVertically) {
                        Text("\ud83d\udcad", fontSize = 16.sp)
                        Spacer(Modifier.width(8.dp))
                        Column(Modifier.weight(1f)) {
                            Text("TODAY'S PROMPT", color = AppColors.readable(AppColors.amber), fontSize = 10.sp,
                                fontWeight = FontWeight.Bold)
                            Text(prompt, color = AppColors.textPrimary, fontSize = 12.sp, lineHeight = 16.sp)
                        }
                    }
                }

                // Anonymous toggle — only with a prompt.
                if (state.currentCircleId.isNotBlank()) {
                    // Tapping the row and tapping the checkbox both flip the same saved flag.
                    Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp)
                        .clickable { postAnonymously = !postAnonymously },
                        verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(checked = postAnonymously, onCheckedChange = { postAnonymously = it })
                        Text("Post without my name", color = AppColors.textMuted, fontSize = 12.sp)
                    }
                }
                Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.CenterVertically) {
                    // The draft is local to this composable, so it is lost if the activity is
                    // recreated.
                    OutlinedTextField(value = postDraft, onValueChange = { postDraft = it },
                        modifier = Modifier.weight(1f),
                        colors = OutlinedTextFieldDefaults.colors(focusedTextColor = AppColors.textPrimary,
                            unfocusedTextColor = AppColors.textPrimary,
                            focusedBorderColor = AppColors.amber, unfocusedBorderColor = AppColors.NeutralOverlay(0.2f)),
                        placeholder = { Text("Share your experience…") })
                    Spacer(Modifier.width(8.dp))
                    // The draft and the anonymous flag go to sendPost as they are, and the field
                    // is cleared in the same click right after the call. The anonymous flag is not
                    // reset and carries over to the next post.
                    IconButton(onClick = {
                        model.sendPost(text = postDraft, isAnonymous = postAnonymously)
                        postDraft = ""
                    }) { Text("➤", color = AppColors.textPrimary) }
                }
                // Circle rules footer.
                Text(CIRCLE_RULES, color = AppColors.textSubtle, fontSize = 10.sp,
                    modifier = Modifier.padding(horizontal = 20.dp), lineHeight = 14.sp)
            }
        }
    }

    // The circle id is read from currentCircleId when the dialog composes, and the submit lambda
    // captures it together with the post.
    reportTarget?.let { (postId, post) ->
        val authorLabel = if (post.authorName.isBlank()) "this member" else post.authorName
        val circleId = state.currentCircleId
        com.alvalio.app.ui.screens.components.ReportDialog(
            "Report this post",
            "It goes to the Brightpath team and the circle's moderator can remove it. " + authorLabel + " isn't told who reported it.",
            if (post.authorName == "A member") null else authorLabel,
            { reportTarget = null },
            { reason -> model.reportCirclePost(circleId, postId, post, authorLabel, reason) },
        )
    }
    // OK calls leaveCircle and then closes the dialog. Once the reloaded list no longer holds the
    // circle, the check near the top returns to the list view.
    if (leaveConfirmOpen) {
        AlertDialog(
            onDismissRequest = { leaveConfirmOpen = false },
            confirmButton = {
                TextButton(onClick = {
                    model.leaveCircle()
                    leaveConfirmOpen = false
                }) { Text("OK") }
            },
            dismissButton = {
                TextButton(onClick = { leaveConfirmOpen = false }) { Text("Cancel") }
            },
            title = { Text("Leave circle?") },
            text = { Text("If you leave, your circle tells the other member and your messages will be deleted for both of you.") },
        )
    }
    // The name from the dialog goes to createCircle, and openWhenReady makes the new circle open
    // once the model makes it current.
    if (showNameInput) com.alvalio.app.ui.screens.components.CreateNamedGroupDialog(
        "Start a circle", "Circle name (optional)", "Our Circle",
        { nm -> model.createCircle(nm); openWhenReady = true; showNameInput = false },
        { showNameInput = false },
    )
    // The join flow mirrors the create flow: the code goes to joinCircle and the circle opens when
    // it becomes current.
    if (showJoinInput) com.alvalio.app.ui.screens.components.JoinByCodeDialog(
        "Join a circle",
        { code -> model.joinCircle(code); openWhenReady = true; showJoinInput = false },
        { showJoinInput = false },
    )
}

/**
 * The same rules text appears in the empty state and as the footer under the compose row.
 */
private const val CIRCLE_RULES =
    "Circle rules: be kind, keep others' stories private, and share experiences, not medical advice. Members aren't doctors and moderators aren't online all the time, so for anything urgent call your doctor, and in a crisis call or text 988 or call 911. Don't post names, phone numbers, addresses or photos that could identify anyone."

/**
 * Draws one post card: author, time, body, flag notice and the actions allowed for the viewer. It
 * calls back to the parent for report, hide and remove.
 */
@Composable
private fun CirclePostRow(
    post: CirclePost, isModerator: Boolean, onReport: (() -> Unit)? = null,
    onToggleHide: () -> Unit, onRemove: () -> Unit, isHidden: Boolean = false,
) {
    // createdAt is passed to java.util.Date, so it is read as epoch milliseconds. It is formatted
    // once per value with a fixed US-locale pattern rather than the device locale.
    val dateStr = remember(post.createdAt) {
        java.text.SimpleDateFormat("MMM d, h:mm a", java.util.Locale.US)
            .format(java.util.Date(post.createdAt))
    }
    // Rounded card; the 1dp border turns warning-tinted when the post is flagged.
    Column(Modifier.fillMaxWidth().padding(vertical = 5.dp).clip(RoundedCornerShape(14.dp))
        .background(AppColors.bgSurface)
        .border(1.dp, if (post.flagged) AppColors.warning.copy(alpha = 0.4f) else AppColors.NeutralOverlay(0.06f),
            RoundedCornerShape(14.dp))
        .padding(12.dp)) {
        // Header: author + date.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A blank author name is shown as "Member"; the report dialog uses "this member" for
            // the same case.
            val author = if (post.authorName.isBlank()) "Member" else post.authorName
            Text(author, color = AppColors.readable(AppColors.plumInk), fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold, modifier = Modifier.weight(1f))
            Text(dateStr, color = AppColors.textSubtle, fontSize = 10.sp)
        }
        Spacer(Modifier.height(4.dp))
        // Hidden posts get a "(Hidden) " prefix and muted text.
        if (isHidden) {
            // Hidden posts still show their full text, prefixed and muted, instead of being
            // removed from the list.
            Text("(Hidden) ${post.text}", color = AppColors.textSubtle, fontSize = 13.sp, lineHeight = 18.sp)
        } else {
            Text(post.text, color = AppColors.textPrimary, fontSize = 13.sp, lineHeight = 18.sp)
        }
        // Flagged posts show the review notice plus the crisis lines.
        if (post.flagged) {
            Spacer(Modifier.height(6.dp))
            Text("⚠️ Flagged for moderator review", color = AppColors.warning, fontSize = 10.sp)
            Text("If you or someone here is thinking about suicide or self-harm, call or text 988 now (24/7). New or expecting moms can also call or text 1-833-TLC-MAMA (1-833-852-6262). In danger right now, call 911.",
                color = AppColors.textSecondary,
                fontSize = 11.sp, lineHeight = 15.sp, modifier = Modifier.padding(top = 4.dp))
        }
        // Non-moderators get a standalone Report button, while moderators get Report inside their
        // action row. A post therefore never shows two Report buttons.
        if (onReport != null && !isModerator) {
            TextButton(onClick = onReport, contentPadding = PaddingValues(0.dp)) {
                Text("Report", color = AppColors.textMuted, fontSize = 11.sp)
            }
        }
        if (isModerator) {
            // Moderator actions: Report (others' posts), Hide/Unhide, Remove.
            Spacer(Modifier.height(6.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(14.dp), verticalAlignment = Alignment.Top) {
                if (onReport != null) {
                    TextButton(onClick = onReport, contentPadding = PaddingValues(0.dp)) {
                        Text("Report", color = AppColors.textMuted, fontSize = 11.sp)
                    }
                }
                // The label follows the isHidden value passed in, and the click only calls the
                // parent's toggle, so the label changes once the model updates hiddenPostIds.
                TextButton(onClick = onToggleHide, contentPadding = PaddingValues(0.dp)) {
                    Text(if (isHidden) "Unhide" else "Hide", color = AppColors.textMuted, fontSize = 11.sp)
                }
                // Remove calls the parent straight away, with no confirmation step in this row.
                TextButton(onClick = onRemove, contentPadding = PaddingValues(0.dp)) {
                    Text("Remove", color = AppColors.textMuted, fontSize = 11.sp)
                }
            }
        }
    }
}

/** The leave-circle dialog's Cancel button: it closes the dialog. */
@Composable
fun dialogButtonContent(leaveConfirmOpen: androidx.compose.runtime.MutableState<Boolean>): Any =
    TextButton(onClick = { leaveConfirmOpen.value = false }) { Text("Cancel") }
