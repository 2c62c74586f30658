package unnamed

import unnamed.StreakRewards.todayKey
import androidx.activity.compose.BackHandler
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alvalio.app.data.AppViewModel

import kotlinx.coroutines.delay

/**
 * Keeps two modes in one screen, chosen by selectedGroupId: null shows the list of groups, a
 * non-null id shows that group's detail. The dialogs are composed after the main Column, so they
 * draw over whichever mode is showing. Both system back and the top back icon step from detail to
 * list first, and only call onBack from the list.
 */
@Composable
fun FaithLeaguesScreen(
    model: AppViewModel,
    appState: AppState,
    onBack: () -> Unit,
    onNavigate: (String) -> Unit = {},
) {
    // Every read below goes through this snapshot of the view model's state flow, so any emission
    // (groups, league, profiles, walking signals) recomposes the whole screen.
    val uiState by model.faithLeaguesState.collectAsState()
    var showCreate by remember { mutableStateOf(false) }
    // Recomputed on every recomposition from the current profile, so both create buttons switch
    // between enabled and locked as soon as the profile changes.
    val canCreate = PlanAccess.isAccessibleNow(appState.profile, AiQuota.CREATE_GROUP)
    // Shared by both create buttons; the if keeps showCreate false whenever canCreate is false,
    // whichever button invoked it.
    val onCreateClick = { if (canCreate) showCreate = true }
    var showJoin by remember { mutableStateOf(false) }
    var showSetMission by remember { mutableStateOf(false) }
    // Saveable, unlike the dialog flags, so the open group survives a configuration change while
    // open dialogs reset to closed.
    var selectedGroupId by rememberSaveable { mutableStateOf<String?>(null) }
    // Set after creating or joining, so the new group opens once it becomes the active one.
    var openNewGroup by remember { mutableStateOf(false) }

    // Keyed on the active league id, so this runs on first composition and again each time the
    // model changes the active league. It acts only while openNewGroup is set. For example, after
    // a join the model makes league "x" active, the key changes, and "x" is opened. If the active
    // id does not change, the flag stays set until the next change.
    LaunchedEffect(uiState.activeLeagueId) {
        if (openNewGroup) {
            // Clearing the flag right after the selection stops later switches, such as tapping a
            // group in the list, from being treated as a new group.
            selectedGroupId = uiState.activeLeagueId
            openNewGroup = false
        }
    }

    // Drop a selection whose group is gone once loading has finished.
    if (selectedGroupId != null && uiState.groups.none { it.id == selectedGroupId } && !uiState.loading) {
        // Writing state during composition triggers one more recomposition, in which this
        // condition is false, so it settles. Waiting for loading to finish keeps a saved selection
        // alive while groups are still arriving.
        selectedGroupId = null
    }

    // Enabled only in detail mode, so in the list mode system back is left to other handlers
    // instead of being consumed here.
    BackHandler(enabled = selectedGroupId != null) {
        selectedGroupId = null
    }

    // Null when the selected id is not among the loaded groups, for example just after a create or
    // join before the list updates; the title then falls back to a generic label.
    val selectedName = uiState.groups.firstOrNull { it.id == selectedGroupId }?.name
    var showClearMission by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxSize().background(BgDark),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 8.dp, top = 48.dp, end = 16.dp, bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Matches the BackHandler: the first press returns from detail to list and only a
            // press in list mode leaves the screen.
            IconButton(
                onClick = { if (selectedGroupId != null) selectedGroupId = null else onBack() },
                content = FaithLeaguesLabels.back,
            )
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = "\ud83d\udc65 GROUPS",
                    color = PurpleText,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                )
                // A blank group name is treated like a missing one, so the title never renders
                // empty.
                val title = if (selectedGroupId != null) {
                    selectedName?.takeIf { it.isNotBlank() } ?: "Your group"
                } else {
                    "Your groups"
                }
                Text(
                    text = title,
                    color = TextPrimary,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1, overflow = TextOverflow.Ellipsis,
                )
            }
            // Join and New are offered only in list mode; detail mode shows only the back control
            // and title in this row.
            if (selectedGroupId == null) {
                TextButton(onClick = { showJoin = true }, content = FaithLeaguesLabels.join)
                // When creation is locked the button stays visible but disabled, and its text
                // becomes the plan's locked label instead of "+ New".
                TextButton(onClick = onCreateClick, enabled = canCreate) {
                    Text(
                        text = if (canCreate) "+ New" else PlanAccess.lockedLabel(AiQuota.CREATE_GROUP, true),
                        color = if (canCreate) PurpleText else TextMuted,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
        // The offline banner sits above both modes. The empty state below adds its own offline
        // message only while loading.
        if (appState.isOffline) {
            OfflineBanner(Modifier.padding(horizontal = 20.dp, vertical = 4.dp))
        }
        // With no groups there are three cases: loading while offline shows an offline message,
        // loading while online shows a spinner, and a finished load shows the empty invitation
        // with join and create buttons.
        if (uiState.groups.isEmpty()) {
            if (uiState.loading) {
                if (appState.isOffline) {
                    OfflineEmptyState(message = "You're offline. Your groups will load once you're back online.")
                } else {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(color = Accent)
                    }
                }
            } else {
                Column(
                    modifier = Modifier.fillMaxSize().padding(32.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(text = "\ud83e\udd1d", fontSize = 48.sp)
                    Spacer(Modifier.height(12.dp))
                    Text(text = "No groups yet", color = TextPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                    Spacer(Modifier.height(6.dp))
                    Text(
                        text = "Create a group with any name, then invite people with a link, a QR code or the code. Or join one you were invited to.",
                        color = TextMuted, fontSize = 13.sp, textAlign = TextAlign.Center,
                    )
                    Spacer(Modifier.height(20.dp))
                    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                        Button(
                            onClick = { showJoin = true },
                            colors = ButtonDefaults.buttonColors(containerColor = SolidSurface),
                            content = FaithLeaguesLabels.joinGroup,
                        )
                        // Same create rule as the header button: disabled when locked, with the
                        // locked label appended to the text and a muted color.
                        Button(
                            onClick = onCreateClick,
                            enabled = canCreate,
                            colors = ButtonDefaults.buttonColors(containerColor = AccentButton, contentColor = OnAccent),
                        ) {
                            Text(
                                text = if (canCreate) "Create a group" else "Create a group  " + PlanAccess.lockedLabel(AiQuota.CREATE_GROUP, true),
                                color = if (canCreate) OnAccent else TextMuted,
                                fontWeight = FontWeight.SemiBold,
                            )
                        }
                    }
                }
            }
        } else {
            // List mode. A tap does two things: it asks the model to make the group active, and it
            // selects it locally. The detail view renders uiState.league, the model's active
            // league, not a lookup by selectedGroupId, so the switch call is what makes the detail
            // match the tapped row.
            if (selectedGroupId == null) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(horizontal = 20.dp, vertical = 10.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    items(uiState.groups) { group ->
                        TextButton(onClick = {
                            model.switchFaithLeague(group.id)
                            selectedGroupId = group.id
                        }) {
                            Text(text = group.name, color = TextPrimary)
                        }
                    }
                }
            } else {
                // The league can be null while a switch is loading. Then only the leave item below
                // renders, because it sits outside this null check.
                val league = uiState.league
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(horizontal = 20.dp, vertical = 10.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    if (league != null) {
                        item {
                            GlassCard(Modifier.fillMaxWidth()) {
                                Text("Invite people", color = TextPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                                Text(
                                    "Share the link, let them scan the QR code, or send them the code.",
                                    color = TextMuted, fontSize = 12.sp, lineHeight = 16.sp,
                                )
                                Spacer(Modifier.height(8.dp))
                                InviteCodeRow(league.inviteCode, label = "Code")
                                // Member management is offered only to the group's creator, and
                                // only when someone besides them is a member. Names are passed as
                                // empty strings, and removal always targets the model's active
                                // league id.
                                if (league.createdBy == appState.firebaseUid && league.memberUids.size > 1) {
                                    ManageMembersButton(
                                        league.memberUids.map { it to "" },
                                        appState.firebaseUid,
                                        { uid -> model.removeFaithLeagueMember(uiState.activeLeagueId, uid) },
                                    )
                                }
                            }
                        }
                        item {
                            // Steps are bucketed by 500 so progress only re-syncs on real movement.
                            LaunchedEffect(uiState.activeLeagueId, league.missionStart, appState.todaySteps / 500) {
                                // Restarts whenever the active league, the mission start or the
                                // 500-step bucket changes. For example, 1,499 steps is bucket 2
                                // and 1,500 is bucket 3, so the sync runs again at that point but
                                // not at 1,501. Changing keys cancels a sync still running.
                                model.syncFaithLeagueProgress(uiState.activeLeagueId, league)
                            }
                            // The two lambdas only raise flags. The set and clear dialogs
                            // themselves are composed at the bottom of the screen, outside this
                            // list.
                            MissionCard(
                                league,
                                uiState.profiles,
                                appState,
                                { showSetMission = true },
                                { showClearMission = true },
                                onNavigate,
                            )
                        }
                        item {
                            // Profile names are added first and member-stat names second. With map
                            // plus, the right side wins for a uid found in both, so a member's
                            // stats name replaces the profile name. If that name is blank, the
                            // fallback below is used.
                            val names = remember(uiState.profiles, uiState.members) {
                                uiState.profiles.associate { it.first to it.second.displayName } +
                                    uiState.members.associate { it.uid to it.stats.displayName }
                            }
                            // Recomputed only when league or profiles change. associateBy keeps
                            // the last entry for a uid if missionProgress returns duplicates.
                            val progressByUid = remember(league, uiState.profiles) {
                                missionProgress(league, uiState.profiles, appState.firebaseUid).associateBy { it.uid }
                            }
                            // Ticks every 30 seconds so the walking check below is re-evaluated
                            // even when no other state changes. The loop is cancelled when this
                            // item leaves composition.
                            val now by produceState(System.currentTimeMillis()) {
                                while (true) {
                                    delay(30_000)
                                    value = System.currentTimeMillis()
                                }
                            }
                            val unit = appState.profile.distanceUnit
                            GlassCard(Modifier.fillMaxWidth()) {
                                Text(
                                    "Members \u00b7 " + league.memberUids.size,
                                    color = TextPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold,
                                )
                                Spacer(Modifier.height(6.dp))
                                // compareBy sorts false before true, so the current user comes
                                // first, then the creator, then everyone else. The sort is stable,
                                // so the rest keep memberUids order. For example, members [a,
                                // creator c, me m] become [m, c, a].
                                val ordered = league.memberUids.sortedWith(
                                    compareBy({ it != appState.firebaseUid }, { it != league.createdBy }),
                                )
                                for (uid in ordered) {
                                    // Fallback order: a non-blank name from the map, then for the
                                    // current user their account display name or "You", and
                                    // "Member" for anyone else. Every branch yields non-blank
                                    // text, so the avatar initial below has a character to show.
                                    val name = names[uid]?.takeIf { it.isNotBlank() }
                                        ?: if (uid == appState.firebaseUid) {
                                            appState.firebaseDisplayName.ifBlank { "You" }
                                        } else {
                                            "Member"
                                        }
                                    // Joins whichever labels apply. A user who created the group
                                    // gets "you · started the group", and a plain member gets an
                                    // empty tag, which is not shown.
                                    val tag = listOfNotNull(
                                        if (uid == appState.firebaseUid) "you" else null,
                                        if (uid == league.createdBy) "started the group" else null,
                                    ).joinToString(" \u00b7 ")
                                    Row(
                                        modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        Box(
                                            modifier = Modifier.size(34.dp).clip(CircleShape).background(NeutralOverlay(0.12f)),
                                            contentAlignment = Alignment.Center,
                                        ) {
                                            Text(
                                                text = name.take(1).uppercase(),
                                                color = TextPrimary, fontSize = 14.sp, fontWeight = FontWeight.Bold,
                                            )
                                        }
                                        Spacer(Modifier.width(10.dp))
                                        Text(
                                            text = name, modifier = Modifier.weight(1f),
                                            color = TextPrimary, fontSize = 14.sp,
                                            maxLines = 1, overflow = TextOverflow.Ellipsis,
                                        )
                                        Column(horizontalAlignment = Alignment.End) {
                                            // A uid with no walking signal maps to 0, which is
                                            // always outside the window. For example, with now at
                                            // 1,000,000 ms a signal at 900,000 is 100 s old and
                                            // counts as walking. Because now advances only every
                                            // 30 s, the label can linger up to about 30 s past the
                                            // window.
                                            val walkingSince = uiState.walkingSince[uid] ?: 0L
                                            // Counts as walking if the last walk signal is under 150 s old.
                                            if (walkingSince > now - 150000) {
                                                Text(
                                                    "\ud83d\udeb6 Walking now",
                                                    color = readable(WalkingColor),
                                                    fontSize = 12.sp, fontWeight = FontWeight.Bold,
                                                )
                                            } else if (league.missionStart.isNotBlank()) {
                                                // Your own distance comes from local step history
                                                // merged with synced history, so it can be ahead of
                                                // what others see. Others use their missionProgress
                                                // km, or 0.0 when they have no entry. For example,
                                                // 10,000 steps × 0.000762 gives 7.62 km before
                                                // formatting.
                                                val km = if (uid == appState.firebaseUid) {
                                                    // Own steps since the mission start, at 0.762 m per step.
                                                    missionSteps(
                                                        league.missionStart,
                                                        todayKey(),
                                                        mergeStepHistory(appState.stepHistory, appState.syncedStepHistory),
                                                    ) * 0.000762
                                                } else {
                                                    progressByUid[uid]?.km ?: 0.0
                                                }
                                                // Distance shows only when the member is not walking
                                                // now and a mission has a start; otherwise this
                                                // column holds at most the tag.
                                                Text(
                                                    text = formatDistance(unit, km, 1) + " " + unit.suffix,
                                                    color = TextSecondary, fontSize = 12.sp,
                                                )
                                            }
                                            if (tag.isNotEmpty()) {
                                                Text(text = tag, color = TextSubtle, fontSize = 11.sp)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        item {
                            // Live rooms target the active league id. A blank league name falls
                            // back to "your group" in the room's label.
                            LiveRoomsCard(
                                RoomTarget(
                                    RoomKind.FAITH,
                                    uiState.activeLeagueId,
                                    league.name.ifBlank { "your group" },
                                    league.createdBy,
                                ),
                                appState,
                                { model.startLiveRoom() },
                                { model.stopLiveRoom() },
                            )
                        }
                    }
                    // The leave item is outside the league null check, so leaving stays possible
                    // while the league is still loading. Its confirm flag lives in this item and
                    // resets if the item is disposed.
                    item {
                        var confirmLeave by remember { mutableStateOf(false) }
                        TextButton(
                            onClick = { confirmLeave = true },
                            modifier = Modifier.padding(top = 12.dp).defaultMinSize(minHeight = 48.dp),
                            content = FaithLeaguesLabels.leaveGroup,
                        )
                        if (confirmLeave) {
                            // leaveFaithLeague takes no id, so it acts on the model's active
                            // league. The selection is not cleared here: the check near the top
                            // drops it once the group is gone from groups and loading has
                            // finished.
                            AlertDialog(
                                onDismissRequest = { confirmLeave = false },
                                confirmButton = {
                                    TextButton(
                                        onClick = {
                                            model.leaveFaithLeague()
                                            confirmLeave = false
                                        },
                                        content = FaithLeaguesLabels.leaveConfirm,
                                    )
                                },
                                dismissButton = {
                                    TextButton(onClick = { confirmLeave = false }, content = FaithLeaguesLabels.leaveCancel)
                                },
                                title = FaithLeaguesLabels.leaveTitle,
                                text = FaithLeaguesLabels.leaveText,
                            )
                        }
                    }
                }
            }
        }
    }
    // openNewGroup is set in the same callback that starts creation, so the effect at the top
    // opens the group as soon as the model makes it active.
    if (showCreate) {
        CreateFaithLeagueDialog(
            onCreate = { name, description ->
                model.createFaithLeague(name, description)
                openNewGroup = true
                showCreate = false
            },
            onDismiss = { showCreate = false },
        )
    }
    val league = uiState.league
    // Needs a loaded league. If the league becomes null while the flag is set, the dialog
    // disappears and reappears once a league is back, because showSetMission is not reset.
    if (showSetMission && league != null) {
        SetMissionDialog(
            league,
            appState.profile.distanceUnit,
            { title, goal, days ->
                model.setFaithLeagueMission(title, goal, days)
                // Closes the dialog right after handing the values to the model; the mission shown
                // updates only when the model's state emits.
                showSetMission = false
            },
            { showSetMission = false },
        )
    }
    if (showClearMission) {
        // Asks for confirmation before ending the mission; only the confirm button calls the
        // model, and both buttons close the dialog.
        AlertDialog(
            onDismissRequest = { showClearMission = false },
            confirmButton = {
                TextButton(
                    onClick = {
                        model.clearFaithLeagueMission()
                        showClearMission = false
                    },
                    content = FaithLeaguesLabels.clearMissionConfirm,
                )
            },
            dismissButton = {
                TextButton(onClick = { showClearMission = false }, content = FaithLeaguesLabels.clearMissionCancel)
            },
            title = FaithLeaguesLabels.clearMissionTitle,
            text = FaithLeaguesLabels.clearMissionText,
        )
    }
    // Same open-after-join flow as create: the flag is raised before the dialog closes, and the
    // group opens once the model makes it active.
    if (showJoin) {
        JoinByCodeDialog(
            "Join a group",
            onJoin = { code ->
                model.joinFaithLeague(code)
                openNewGroup = true
                showJoin = false
            },
            onDismiss = { showJoin = false },
        )
    }
}

/** Totals for the whole group's week. */
@Composable
internal fun GroupWeekCard(members: List<FaithLeagueMember>, memberCount: Int) {
    // Sums each member's weekly counts. For example, members with 3 and 2 prayer days give 5. The
    // member total comes from the caller, not from members.size.
    val prayers = members.sumOf { it.stats.prayerCount }
    val acts = members.sumOf { it.stats.serviceActs }
    GlassCard(Modifier.fillMaxWidth().padding(bottom = 10.dp)) {
        Text("\ud83d\ude4f Together this week", color = TextPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(6.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(20.dp)) {
            Column {
                Text(prayers.toString(), color = TextPrimary, fontSize = 22.sp, fontWeight = FontWeight.ExtraBold)
                Text("days of prayer", color = TextMuted, fontSize = 11.sp)
            }
            Column {
                Text(acts.toString(), color = TextPrimary, fontSize = 22.sp, fontWeight = FontWeight.ExtraBold)
                Text("acts of service", color = TextMuted, fontSize = 11.sp)
            }
            Column {
                Text(memberCount.toString(), color = TextPrimary, fontSize = 22.sp, fontWeight = FontWeight.ExtraBold)
                // Singular only for exactly one member; zero uses the plural.
                Text(if (memberCount == 1) "member" else "members", color = TextMuted, fontSize = 11.sp)
            }
        }
        // The hint shows only when both sums are zero, that is, nobody in the list has any prayer
        // day or service act this week.
        if (prayers + acts == 0) {
            Text(
                "Pray, read, or log an act of service and it adds to the group's week.",
                modifier = Modifier.padding(top = 6.dp),
                color = TextSubtle, fontSize = 12.sp,
            )
        }
    }
}

/** The user's own week; only they see it. */
@Composable
internal fun MyWeekCard(member: FaithLeagueMember) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 6.dp)
            .clip(RoundedCornerShape(14.dp))
            .background(Accent.copy(alpha = 0.14f))
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = "\ud83d\udd12", fontSize = 14.sp)
        Spacer(Modifier.width(8.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text("Your week", color = TextPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            Text(
                "${member.stats.prayerCount} days prayed \u00b7 ${member.stats.serviceActs} acts of service \u00b7 only you see this",
                color = TextMuted, fontSize = 11.sp,
            )
        }
    }
}

/**
 * One member line: a blank name becomes "Believer" and your own line gets " (You)". Your own
 * counts are never printed here, and other members' counts show only when their stats are shared.
 * The active badge depends on totalScore alone, so it shows even for unshared members.
 */
@Composable
internal fun FaithLeagueMemberRow(member: FaithLeagueMember) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 3.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(BgSurface)
            .padding(horizontal = 14.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            val name = member.stats.displayName.ifBlank { "Believer" }
            val suffix = if (member.isMe) " (You)" else ""
            Text(name + suffix, color = TextPrimary, fontSize = 14.sp)
            val stats = member.stats
            // Other members' counts only show when they chose to share them.
            if (stats.shared && !member.isMe) {
                Text(
                    "${stats.prayerCount} days prayed \u00b7 ${stats.serviceActs} acts of service",
                    color = TextMuted, fontSize = 11.sp,
                )
            }
        }
        if (member.stats.totalScore > 0) {
            Text("\u2713 active this week", color = GreenText, fontSize = 11.sp)
        }
    }
}

/**
 * The description is always passed as an empty string, and the name is trimmed, so "  Hope  " is
 * sent as "Hope". Confirm stays disabled while the name is blank, including whitespace only.
 */
@Composable
private fun CreateFaithLeagueDialog(
    onCreate: (String, String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Held inside the dialog, which leaves composition when the caller hides it, so each opening
    // starts with an empty name.
    var name by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = { onCreate(name.trim(), "") },
                enabled = name.isNotBlank(),
                content = FaithLeaguesLabels.createConfirm,
            )
        },
        dismissButton = {
            TextButton(onClick = onDismiss, content = FaithLeaguesLabels.createCancel)
        },
        title = FaithLeaguesLabels.createTitle,
        text = {
            OutlinedTextField(
                value = name,
                onValueChange = { name = it },
                modifier = Modifier.focusOnOpen(),
                label = FaithLeaguesLabels.groupNameLabel,
                placeholder = FaithLeaguesLabels.groupNamePlaceholder,
                singleLine = true,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = TextPrimary,
                    unfocusedTextColor = TextPrimary,
                    focusedBorderColor = Accent,
                    unfocusedBorderColor = NeutralOverlay(0.2f),
                ),
            )
        },
        containerColor = SolidSurface,
    )
}

/**
 * A reusable join prompt with a caller-given title. Confirm is never disabled, so onJoin can
 * receive an empty string after trimming; callers handle that case.
 */
@Composable
fun JoinByCodeDialog(
    title: String,
    onJoin: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    var code by remember { mutableStateOf("") }
    // The scanner is composed alongside the dialog and draws over it. A scanned value replaces
    // whatever was typed and is trimmed only on confirm.
    var showScanner by remember { mutableStateOf(false) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onJoin(code.trim()) }, content = FaithLeaguesLabels.joinConfirm)
        },
        dismissButton = {
            TextButton(onClick = onDismiss, content = FaithLeaguesLabels.joinCancel)
        },
        title = { Text(title, color = TextPrimary) },
        text = {
            Column {
                OutlinedTextField(
                    value = code,
                    onValueChange = { code = it },
                    modifier = Modifier.focusOnOpen(),
                    label = FaithLeaguesLabels.inviteCodeLabel,
                    singleLine = true,
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = TextPrimary,
                        unfocusedTextColor = TextPrimary,
                        focusedBorderColor = Accent,
                        unfocusedBorderColor = NeutralOverlay(0.2f),
                    ),
                )
                TextButton(onClick = { showScanner = true }, content = FaithLeaguesLabels.scanQr)
            }
        },
        containerColor = SolidSurface,
    )
    // The first callback receives the scanned text and the second is the dismiss; both close the
    // scanner but leave the join dialog open.
    if (showScanner) {
        QrScannerDialog(
            { scanned ->
                code = scanned
                showScanner = false
            },
            { showScanner = false },
        )
    }
}

/**
 * The open group's mission item as ComposeContent (index 2) lays it in a lazy list: syncs the
 * group's progress as FaithLeaguesScreen's own mission item does, then shows the mission card, whose
 * edit and end buttons open the two dialogs.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun missionCardItem(
    league: FaithLeagueDoc,
    appState: AppState,
    model: AppViewModel,
    state: androidx.compose.runtime.State<FaithLeaguesState>,
    onNavigate: (String) -> Unit,
    showSetMission: androidx.compose.runtime.MutableState<Boolean>,
    showClearMission: androidx.compose.runtime.MutableState<Boolean>,
    scope: androidx.compose.foundation.lazy.LazyItemScope,
): Any {
    // Reads state.value during composition, so this item recomposes whenever that State changes.
    // The effect uses the same keys and 500-step bucket as the screen's own mission item, so a
    // sync starts only when one of them changes.
    val uiState = state.value
    LaunchedEffect(uiState.activeLeagueId, league.missionStart, appState.todaySteps / 500) {
        model.syncFaithLeagueProgress(uiState.activeLeagueId, league)
    }
    // The edit and end buttons write the caller's MutableState flags; the caller decides where the
    // dialogs are composed.
    MissionCard(
        league,
        uiState.profiles,
        appState,
        { showSetMission.value = true },
        { showClearMission.value = true },
        onNavigate,
    )
    // Always returns Unit; the Any return type carries no value to callers.
    return Unit
}
