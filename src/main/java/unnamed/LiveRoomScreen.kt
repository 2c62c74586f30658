/*
 * Maps a live_room link's group kind to a room kind and draws the live room from RoomManager's UI
 * state flow. The screen reads RoomManager.uiStateFlow, writes RoomManager.uiState directly when
 * Start is pressed, and calls RoomManager's startRoom, endSession and leaveRoom. The group built
 * from the link is used only when the room state names no group of its own. The study sheet's open
 * flag and the host's close dialog live in local remembered state.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.UUID
import kotlinx.coroutines.launch

/** The live-room kind that a live_room link's ct names; habit circles keep no room kind. */
fun liveRoomKind(ct: String): RoomInfo? = when (ct) {
    "cycle" -> RoomInfo.CIRCLE
    "family" -> RoomInfo.RELAY
    "faith" -> RoomInfo.LEAGUE
    else -> null
}

/**
 * The live room: the room RoomManager is in (title, how far the connection is, who is in it, Leave,
 * where the host chooses between ending the room for everyone and just leaving, and the study sheet
 * once connected), or, with no room, Start for the group the link names (the user's own room without
 * one), and the room's last notice.
 */
@Composable
fun LiveRoomScreen(state: AppState, ct: String, cid: String, rid: String, onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val room by RoomManager.uiStateFlow.collectAsState()
    // Remembered per ct and cid: ct "family" with cid "g1" gives a RELAY group for "g1", while an
    // unknown ct or an empty cid gives a LEAGUE group keyed on the user's firebaseUid.
    val group = remember(ct, cid) {
        val kind = liveRoomKind(ct)
        if (kind != null && cid.isNotEmpty()) LiveGroup(kind, cid, "Live room", "")
        else LiveGroup(RoomInfo.LEAGUE, state.firebaseUid, "Live room", state.firebaseUid)
    }
    val notice = room.notice
    var studyOpen by remember { mutableStateOf(false) }
    // The MutableState itself is handed to StateActionHandler below, and the dialog shows only
    // while its value equals true, so any other value hides it.
    val closing = remember { mutableStateOf<Any?>(false) }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(start = 8.dp, top = 40.dp, end = 20.dp)) {
        IconButton(onClick = onBack, content = liveRoomBackIcon)
        Text(room.roomTitle.ifEmpty { group.name }, Modifier.padding(start = 12.dp), color = TextPrimary, fontSize = 24.sp, fontWeight = FontWeight.ExtraBold)
        if (notice != null) Text(notice, Modifier.padding(12.dp), color = TextMuted)
        // Status 0 shows Start, 1 and 2 show Connecting, 3 shows Reconnecting, and only 4 shows
        // the study sheet.
        when (room.status) {
            1, 2 -> Text("Connecting\u2026", Modifier.padding(12.dp), color = TextMuted)
            3 -> Text("Reconnecting\u2026", Modifier.padding(12.dp), color = TextMuted)
        }
        if (room.status == 0) {
            // Status is set to 1 and the notice is cleared before the coroutine starts, so the
            // button disappears at once and Connecting shows in its place.
            TextButton(onClick = {
                RoomManager.uiState.value = room.copy(status = 1, notice = null)
                scope.launch {
                    // The room id comes from the current room (a rejoin), then the link's rid,
                    // then a fresh UUID; with no room and an empty rid, a new id is made.
                    val roomId = room.roomId ?: rid.ifEmpty { UUID.randomUUID().toString() }
                    // startRoom gives back an error or null, and a non-null error ends the session
                    // with that error.
                    val error = RoomManager.startRoom(context, room.group ?: group, roomId)
                    if (error != null) RoomManager.endSession(error, false)
                }
            }, content = if (room.roomId != null) rejoinLabel else startButtonLabel)
        } else {
            for (person in room.participants) {
                Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp)) {
                    Text(person.name.ifEmpty { person.uid }, color = TextPrimary)
                    // Role text comes from person.status: a status of 2 with the mic on reads "
                    // Co-host · mic on", and any status not listed reads as Listener.
                    Text(
                        when (person.status) { 1 -> "  Host"; 2 -> "  Co-host"; 3 -> "  Speaker"; else -> "  Listener" } +
                            if (person.micOn) " \u00B7 mic on" else "",
                        color = TextMuted,
                    )
                }
            }
            // The host is asked whether to end the room for everyone or just leave it.
            TextButton(onClick = { if (room.role == 1) closing.value = true else RoomManager.leaveRoom() }, content = leaveLabel)
            // Only the host gets here, because Leave sets closing to true only when role is 1.
            if (closing.value == true) {
                AlertDialog(
                    onDismissRequest = StateActionHandler(closing, 6),
                    title = closeRoomTitle,
                    confirmButton = { TextButton(onClick = StateActionHandler(closing, 3), content = endRoomForEveryoneLabel) },
                    dismissButton = {
                        Row {
                            // Closing is reset before leaving, so the dialog does not reopen if
                            // the room state stays on screen.
                            TextButton(onClick = { closing.value = false; RoomManager.leaveRoom() }, content = justLeaveLabel)
                            TextButton(onClick = StateActionHandler(closing, 6), content = stayLabel)
                        }
                    },
                )
            }
            // studyOpen outlives status changes, so the sheet reopens if status returns to 4
            // before it is dismissed; dismissing sets it to false.
            if (room.status == 4) {
                Box(Modifier.padding(12.dp).clickable { studyOpen = true }, content = studyChatIcon)
                if (studyOpen) LiveStudySheet(room, onDismiss = { studyOpen = false })
            }
        }
    }
}
