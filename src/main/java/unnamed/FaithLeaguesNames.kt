// Names the faith groups screen (FaithLeaguesScreen.kt) calls, pointed at what the app has under other names, and its button and dialog labels.
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.alvalio.app.data.AppViewModel

/** The group a live room belongs to: its kind, id, name and owner. */
typealias RoomTarget = LiveGroup

/** Live-room kinds as the groups screen names them. */
object RoomKind {
    /** Faith groups keep their rooms under faithLeagues. */
    val FAITH = RoomInfo.LEAGUE
}

/** The button colour of the create button: the accent, gold under a premium theme. */
val AccentButton: Color @Composable get() = AppColors.buttonColor()

/** The "Walking now" mark, in the colour the walk screen gives walking. */
val WalkingColor: Color get() = ActivityColor

/** The offline empty state with its text given as [message]. */
@Composable
fun OfflineEmptyState(message: String) = OfflineEmptyState(text = message)

/** Each member's part of the group's goal (MissionTime.contributions). */
fun missionProgress(mission: MissionState, members: List<Pair<*, *>>, userId: String): List<MissionStanding> =
    MissionTime.contributions(mission, members, userId)

/** Steps from [start] through [today] (MissionTime.stepsSince). */
fun missionSteps(start: String, today: String, history: Map<String, Int>): Long = MissionTime.stepsSince(start, today, history)

/** Today's live step count as a one-day history, the count the mission sync also raises today to. */
val AppState.syncedStepHistory: Map<String, Int> get() = mapOf(StreakRewards.todayKey() to todaySteps)

/** Two daily step histories joined, each day at the higher of its two counts. */
fun mergeStepHistory(first: Map<String, Int>, second: Map<String, Int>): Map<String, Int> =
    (first.keys + second.keys).associateWith { maxOf(first[it] ?: 0, second[it] ?: 0) }

/** The goal card with a navigate callback: its Start a walk opens the live walk, started at once. */
@Composable
fun MissionCard(
    mission: MissionState,
    members: List<Pair<*, *>>,
    ui: UiState,
    onEditGoal: () -> Unit,
    onEndGoal: () -> Unit,
    onNavigate: (String) -> Unit,
) = MissionCard(mission, members, ui, onEditGoal, onEndGoal) { go: Boolean -> onNavigate(if (go) "walk_live?go=1" else "walk_live") }

/** Opens the live room screen. */
fun AppViewModel.startLiveRoom() = openRoute("live_room")

/** Live rooms need a plan: opens the paywall on them. */
fun AppViewModel.stopLiveRoom() = startFreeTrial(CoachType.LIVE_ROOMS)

/**
 * The group's live rooms: opens them with [onOpen] while the plan includes them, else offers the
 * plan with [onLocked].
 */
@Composable
fun LiveRoomsCard(target: RoomTarget, appState: AppState, onOpen: () -> Unit, onLocked: () -> Unit, modifier: Modifier = Modifier) {
    val open = PlanAccess.isAccessibleNow(appState.user, AiQuota.LIVE_ROOMS)
    GlassCard(modifier.fillMaxWidth()) {
        Text("Live rooms \u00b7 " + target.name, color = TextPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        TextButton(onClick = if (open) onOpen else onLocked) {
            Text(if (open) "Open" else PlanAccess.getDefaultLockLabel(AiQuota.LIVE_ROOMS), color = PurpleText)
        }
    }
}

/** The groups screen's fixed button, title and field labels. */
object FaithLeaguesLabels {
    val back: @Composable () -> Unit = { Icon(Icons.Default.ArrowBack, null, tint = TextPrimary) }
    val join: @Composable RowScope.() -> Unit = { Text("Join", color = PurpleText, fontSize = 13.sp, fontWeight = FontWeight.Bold) }
    val joinGroup: @Composable RowScope.() -> Unit = { Text("Join a group", color = TextPrimary, fontWeight = FontWeight.SemiBold) }
    val leaveGroup: @Composable RowScope.() -> Unit = { Text("Leave group", color = TextMuted) }
    val leaveConfirm: @Composable RowScope.() -> Unit = { Text("Leave") }
    val leaveCancel: @Composable RowScope.() -> Unit = { Text("Cancel") }
    val leaveTitle: @Composable () -> Unit = { Text("Leave this group?", color = TextPrimary) }
    val leaveText: @Composable () -> Unit = { Text("You can join again with the group's code.", color = TextMuted) }
    val clearMissionConfirm: @Composable RowScope.() -> Unit = { Text("End goal") }
    val clearMissionCancel: @Composable RowScope.() -> Unit = { Text("Cancel") }
    val clearMissionTitle: @Composable () -> Unit = { Text("End the group's goal?", color = TextPrimary) }
    val clearMissionText: @Composable () -> Unit = { Text("The goal is removed for everyone in the group.", color = TextMuted) }
    val createConfirm: @Composable RowScope.() -> Unit = { Text("Create") }
    val createCancel: @Composable RowScope.() -> Unit = { Text("Cancel") }
    val createTitle: @Composable () -> Unit = { Text("New group", color = TextPrimary) }
    val groupNameLabel: @Composable () -> Unit = { Text("Group name") }
    val groupNamePlaceholder: @Composable () -> Unit = { Text("Any name") }
    val joinConfirm: @Composable RowScope.() -> Unit = { Text("Join") }
    val joinCancel: @Composable RowScope.() -> Unit = { Text("Cancel") }
    val inviteCodeLabel: @Composable () -> Unit = { Text("Invite code") }
    val scanQr: @Composable RowScope.() -> Unit = { Text("Scan QR code") }
}
