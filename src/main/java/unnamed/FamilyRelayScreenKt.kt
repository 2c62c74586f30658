/*
 * Draws the family relay screen: a header, an optional offline banner, then one of three bodies
 * picked from the view model's family relay state. While a relay is loading and no group exists
 * yet, it shows a spinner, or a message when offline. When loading has finished with no group, it
 * shows an empty state with join and start buttons. When a group exists, it shows a scrolling view
 * of the streak, invite code, live room card, the user's turn checklist, the baton order and a
 * leave option. Dialog flags are remembered at screen level, and every button hands its action
 * straight to a view model call such as create, join, pass, remove or leave.
 * CreateNamedGroupDialog supplies the name prompt for starting a relay, and RelayLockedBody is a
 * standalone locked pitch whose only action is its unlock callback.
 */
@file:JvmName("FamilyRelayScreenKt")
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alvalio.app.data.AppViewModel

/**
 * Name prompt used to start a relay. The typed text starts empty and is passed to onConfirm
 * exactly as typed, so a blank name reaches the caller unchanged. The confirm button has no
 * enabled check, and its label stays "Start a relay" whatever title is passed.
 */
@Composable
fun CreateNamedGroupDialog(title: String, nameLabel: String, namePlaceholder: String, onConfirm: (name: String) -> Unit, onDismiss: () -> Unit) {
    // This state lives only while the dialog is in composition, so when the caller stops showing
    // it the text is dropped and the next opening starts from an empty string.
    var name by remember { mutableStateOf("") }
    // Read once here and reused by both button labels below.
    val textPrimaryColor = AppColors.textPrimary

    AlertDialog(
        containerColor = AppColors.solidSurface,
        onDismissRequest = onDismiss,
        title = { Text(text = title, color = AppColors.textPrimary) },
        text = {
            val focusModifier = Modifier.focusOnOpen()
            OutlinedTextField(
                value = name,
                onValueChange = { name = it },
                label = { Text(nameLabel) },
                placeholder = { Text(namePlaceholder, color = AppColors.textSubtle) },
                singleLine = true,
                modifier = focusModifier,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = AppColors.textPrimary,
                    unfocusedTextColor = AppColors.textPrimary,
                    focusedBorderColor = AppColors.focusedBorder,
                    unfocusedBorderColor = AppColors.NeutralOverlay(0.2f)
                )
            )
        },
        confirmButton = {
            TextButton(onClick = { onConfirm(name) }) {
                Text("Start a relay", color = textPrimaryColor)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("Cancel", color = textPrimaryColor)
            }
        }
    )
}

/**
 * Takes the view model for the relay flow and its actions, and the shared app state for the
 * offline flag, plan, current uid and activity logs. onBack is wired to the header arrow.
 */
@Composable
fun FamilyRelayScreen(
    viewModel: AppViewModel,
    state: AppState,
    onBack: () -> Unit,
) {
    // Subscribes to the view model's relay state flow, and each new emission recomposes the whole
    // screen.
    val groupState by viewModel.familyRelayState.collectAsState()
    // Dialog flags are kept at screen level, so the create and join dialogs are drawn after the
    // main column rather than inside the empty-state layout that opens them.
    var showCreate by remember { mutableStateOf(false) }
    var showJoinDialog by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.bgDark),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 48.dp, end = 16.dp, bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            IconButton(onClick = onBack) { Text("\u2190") }
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Text(
                    "\uD83D\uDD25 FAMILY FAITH RELAY",
                    color = AppColors.readable(Color(0xFFFB923C)),
                    fontSize = 12f.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    "One baton, passed daily",
                    color = AppColors.textPrimary,
                    fontSize = 18f.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }

        // The banner sits above whichever body is chosen below, including the group view.
        if (state.isOffline) { OfflineBanner(modifier = Modifier.padding(horizontal = 20.dp, vertical = 4.dp)) }

        // Copied into a local because a delegated property cannot be smart-cast, and the else
        // branch relies on theGroup being non-null.
        val theGroup = groupState.group
        if (theGroup == null) {
            // No group while loading: offline, the text message replaces the spinner; online, the
            // spinner is shown centred.
            if (groupState.isLoading) {
                if (state.isOffline) {
                    OfflineEmptyState(message = "You're offline. Your family relay will load once you're back online.")
                } else {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(color = Color(0xFFFB923C))
                    }
                }
            } else {
                // Loading has finished with no group, so the join and start choices are offered.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(32.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text("\uD83D\uDD25", fontSize = 48f.sp)
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        "No relay yet",
                        color = AppColors.textPrimary,
                        fontSize = 16f.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                    Spacer(modifier = Modifier.height(6.dp))
                    Text(
                        "Start a relay for your household, or join one with an invite code.",
                        color = AppColors.textMuted,
                        fontSize = 13f.sp,
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                    // Joining with a code is always available; only starting a relay is gated by the plan.
                    Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
                        Button(
                            onClick = { showJoinDialog = true },
                            colors = ButtonDefaults.buttonColors(containerColor = AppColors.solidSurface)
                        ) {
                            Text("Join a relay")
                        }
                        // Starting is disabled when the plan does not grant FAMILY_RELAY, but the
                        // button stays visible so its lock label can be shown.
                        Button(
                            onClick = { showCreate = true },
                            enabled = PlanAccess.isAccessibleNow(state.plan, AiFeature.FAMILY_RELAY),
                            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFB923C))
                        ) {
                            // When access is granted the suffix is empty and the label reads
                            // "Start a relay". Otherwise the label becomes "Start a relay", then
                            // two spaces, then the lock label.
                            val lockSuffix = if (PlanAccess.isAccessibleNow(state.plan, AiFeature.FAMILY_RELAY)) "" else "  " + PlanAccess.getLockLabel(AiFeature.FAMILY_RELAY, true)
                            Text("Start a relay$lockSuffix")
                        }
                    }
                    // The same access check is made again here, so this note appears exactly when
                    // the start button above is disabled.
                    if (!PlanAccess.isAccessibleNow(state.plan, AiFeature.FAMILY_RELAY)) {
                        Spacer(modifier = Modifier.height(10.dp))
                        Text(
                            "Joining with a code is free. Starting a relay needs a paid plan.",
                            color = AppColors.textSubtle,
                            fontSize = 12f.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        } else {
            // Group view: one header item, one row per member name, then one footer item, with
            // 100dp of padding under the last item.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(start = 20.dp, end = 20.dp, bottom = 100.dp)
            ) {

                item {
                    GlassCard(
                        modifier = Modifier.fillMaxWidth(),
                        color = AppColors.cardTint,
                        border = true
                    ) {
                        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                            // Falls back to 0 when no streak value is available.
                            val streakDays = groupState.group?.streakDays ?: 0
                            Text(
                                "\uD83D\uDD25 $streakDays",
                                color = AppColors.textPrimary,
                                fontSize = 36.sp,
                                fontWeight = FontWeight.Light
                            )
                            Text(
                                "day streak",
                                color = AppColors.harmonyAccent,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(12.dp))
                            .background(AppColors.bgSurface)
                            .padding(horizontal = 14.dp, vertical = 10.dp)
                    ) {
                        InviteCodeRow(inviteCode = theGroup.inviteCode, label = "Invite code")
                    }
                    // Member management appears only for the relay's creator, and only when at
                    // least one other member exists. A creator alone in the relay sees no manage
                    // button.
                    if (theGroup.createdBy == state.currentUid && theGroup.memberUids.size > 1) {
                        // Pairs each uid with the name at the same index, treating the two lists
                        // as parallel. For example, uids [a, b, c] with names [Ann, Bo] yields (c,
                        // "") for the third member.
                        val members = theGroup.memberUids.mapIndexed { i, uid -> Pair(uid, theGroup.memberNames.getOrElse(i) { "" }) }
                        // The group id is read from the collected state when the removal callback
                        // runs, not captured as a fixed value.
                        ManageMembersButton(members = members, currentUid = state.currentUid, onRemoveMember = { memberUid ->
                            viewModel.removeGroupMember(groupState.groupId, memberUid)
                        })
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    // A blank group name is shown as "your family" in the live room card, and the
                    // creator's uid is passed along with the family circle kind.
                    val liveInfo = LiveRoomInfo(CircleKind.FAMILY, groupState.groupId, theGroup.name.ifBlank { "your family" }, theGroup.createdBy)
                    LiveRoomScreens.LiveRoomsCard(room = liveInfo, state = state, onJoin = { viewModel.joinFamilyRoom() }, onLeave = { viewModel.leaveFamilyRoom() })
                    Spacer(modifier = Modifier.height(16.dp))
                    // The turn card, together with its trailing spacer, is composed only while the
                    // state says it is this user's turn.
                    if (groupState.isMyTurn) {
                        GlassCard(
                            modifier = Modifier.fillMaxWidth(),
                            color = AppColors.turnCardTint()
                        ) {
                            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                                Text(
                                    "It's your turn with the baton \uD83D\uDD6F\uFE0F",
                                    color = AppColors.textPrimary,
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                Spacer(modifier = Modifier.height(4.dp))
                                // The checklist is cached across recompositions and rebuilt only
                                // when the prayer log, reading log or step count changes.
                                val checklist = remember(state.prayerLog, state.readingLog, state.todaySteps) { viewModel.batonChecklist() }
                                // True only when every entry's Boolean is true. An empty checklist
                                // counts as done, because all() on an empty list is true.
                                val allDone = groupState.isMyTurn && checklist.all { it.second }
                                Text(
                                    if (allDone) "Prayer, Bible reading, and steps are done \u2014 pass it on!"
                                    else "Finish these today to pass it on:",
                                    color = AppColors.textMuted,
                                    fontSize = 12.sp,
                                    lineHeight = 17.sp
                                )
                                Spacer(modifier = Modifier.height(6.dp))
                                // Each entry is a pair of a key and a done flag. Done rows get a
                                // check mark and primary colour, and pending rows get an empty box
                                // and muted colour.
                                for ((key, done) in checklist) {
                                    Text(
                                        (if (done) "\u2705  " else "\u2b1c  ") + checklistLabel(key),
                                        modifier = Modifier.padding(vertical = 3.dp),
                                        color = if (done) AppColors.textPrimary else AppColors.textMuted,
                                        fontSize = 13.sp
                                    )
                                }
                                Spacer(modifier = Modifier.height(12.dp))
                                // The button is enabled whether or not the checklist is complete.
                                // allDone only switches its colour between orange and the dark
                                // fill, and the screen itself does not block the passBaton call.
                                Button(
                                    onClick = { viewModel.passBaton() },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(48.dp),
                                    shape = RoundedCornerShape(12.dp),
                                    colors = ButtonDefaults.buttonColors(containerColor = Color(if (allDone) 0xFFFB923C else 0xFF2D2140))
                                ) {
                                    Text("Pass the baton")
                                }
                            }
                        }
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                    Text("Baton order", color = AppColors.textMuted, fontSize = 12f.sp, fontWeight = FontWeight.SemiBold)
                    Spacer(modifier = Modifier.height(8.dp))
                }

                // The position is 1-based and follows the order of memberNames, so index 0 shows
                // as "1. " followed by that name.
                itemsIndexed(theGroup.memberNames) { index, memberName ->
                    Text(
                        "${index + 1}. $memberName",
                        color = AppColors.textPrimary,
                        fontSize = 14.sp,
                        modifier = Modifier.padding(vertical = 4.dp)
                    )
                }

                item {
                    // This confirmation flag belongs to the footer item, so the leave dialog is
                    // part of that item's composition.
                    var showLeaveConfirm by remember { mutableStateOf(false) }
                    TextButton(
                        onClick = { showLeaveConfirm = true },
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .defaultMinSize(minHeight = 48.dp)
                    ) {
                        Text("Leave relay")
                    }
                    if (showLeaveConfirm) {
                        AlertDialog(
                            onDismissRequest = { showLeaveConfirm = false },
                            confirmButton = {
                                TextButton(onClick = {
                                    viewModel.leaveGroup()
                                    showLeaveConfirm = false
                                }) {
                                    Text("Leave")
                                }
                            },
                            dismissButton = {
                                TextButton(onClick = { showLeaveConfirm = false }) {
                                    Text("Cancel")
                                }
                            },
                            title = { Text("Leave this relay?") },
                            text = { Text("You will no longer receive the baton from this family.") }
                        )
                    }
                }
            }
        }
    }

    // On confirm, the name goes to createGroup as typed, blank included. The flag is then cleared,
    // which removes the dialog and resets its text for the next opening.
    if (showCreate) {
        CreateNamedGroupDialog(title = "Start a relay", nameLabel = "Family name (optional)", namePlaceholder = "Our Family", onConfirm = { name ->
            viewModel.createGroup(name)
            showCreate = false
        }, onDismiss = { showCreate = false })
    }
    // The entered code is handed to joinWithCode and the dialog closes right away. Cancel only
    // clears the flag.
    if (showJoinDialog) {
        JoinByCodeDialog(title = "Join a relay", onConfirm = { code ->
            viewModel.joinWithCode(code)
            showJoinDialog = false
        }, onDismiss = { showJoinDialog = false })
    }
}

/**
 * Locked-state body: a short pitch plus one full-width button, and tapping it only invokes
 * onUnlock.
 */
@Composable
private fun RelayLockedBody(onUnlock: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("\uD83D\uDD25", fontSize = 56.sp)
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            "Keep the household accountable",
            color = AppColors.textPrimary,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            "One shared baton, passed between family members each day they pray, read, and move.",
            color = AppColors.textMuted,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp
        )
        Spacer(modifier = Modifier.height(24.dp))
        Button(
            onClick = onUnlock,
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.buttonColors(containerColor = AppColors.accentFill(AppColors.accent))
        ) {
            Text("Unlock Family Relay")
        }
    }
}
