/*
 * Renders two home-screen cards driven by AppViewModel. One lists friend streaks with invite,
 * join, nudge and end actions; the other prompts the day's step and, once it is done, offers a
 * share or an invite. Both cards collect model.friendStreaks and model.friendStreakStatus as
 * Compose state, so each value the model publishes redraws them. Taps go back to the model only
 * through calls such as createFriendStreakInvite, joinFriendStreak, endFriendStreak and
 * nudgeFriend. Invite codes leave the app through Context.shareInvite, and each card keeps its own
 * inviteBusy flag that is cleared only when the streak count or the status message changes.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DeleteOutline
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvalio.app.data.AppViewModel
import unnamed.friendstreak.mode

/**
 * Accent for streak badges. StreakRow fills with it at alpha 0.18 and rings it at 0.6 when days is
 * above zero, or rings it at 0.2 with a surface fill at zero days.
 */
private val streakAccentColor = Color(0xFFFF8A3D)

/** Milestone days that trigger a share prompt. */
internal val milestoneDays = setOf(3, 7, 14, 30, 60, 100, 365)

/**
 * Free friend streaks. Each streak grows only on days both friends show up.
 */
@Composable
fun FriendStreakCard(model: AppViewModel, u: UiState) {
    // Captured once per composition and later used inside click handlers to open the share sheet.
    val ctx = LocalContext.current
    // Reflection mode changes the wording across this card, including the example activity and the
    // message built by shareInvite.
    val isReflection = u.settings.mode.isReflection()
    val targets by model.friendStreaks.collectAsState()
    val status by model.friendStreakStatus.collectAsState()
    var showCode by remember { mutableStateOf(false) }
    var inviteBusy by remember { mutableStateOf(false) }
    // Keys are the list size and the message. A new streak appearing, or a changed message after a
    // failure, restarts the effect and clears inviteBusy. If neither changes after a tap, the
    // invite button keeps its busy label.
    LaunchedEffect(targets.size, status.message) { inviteBusy = false }
    val example = if (isReflection) "pray or read the Bible" else "do your practice or read"

    // Joining hands the typed text to the model and closes the dialog at once. The dialog's
    // remembered text is dropped when it leaves composition, so reopening it starts empty.
    if (showCode) JoinCodeDialog(onJoin = { model.joinFriendStreak(it); showCode = false }, onDismiss = { showCode = false })
    // Holds the FriendStreak awaiting confirmation. A non-null value shows the AlertDialog, and
    // confirming, dismissing or tapping outside resets it to null.
    var toEnd by remember { mutableStateOf<FriendStreak?>(null) }
    toEnd?.let { lf ->
        AlertDialog(
            onDismissRequest = { toEnd = null },
            confirmButton = {
                TextButton(onClick = { model.endFriendStreak(lf); toEnd = null }) {
                    // Ended-by-friend is checked before a blank partnerId, so an ended streak with
                    // a blank partnerId still reads Remove. The title and body follow the same
                    // order, with the same color as the delete icon's tint.
                    Text(if (lf.endedByFriend()) "Remove" else if (lf.partnerId.isBlank()) "Delete invite" else "End streak", color = Color(0xFFE5484D))
                }
            },
            dismissButton = {
                TextButton(onClick = { toEnd = null }) { Text("Dismiss") }
            },
            title = {
                Text(
                    if (lf.endedByFriend()) "Remove this streak?"
                    else if (lf.partnerId.isBlank()) "Delete this invite?"
                    else "End this friend streak?",
                )
            },
            text = {
                Text(
                    when {
                        lf.endedByFriend() -> "Your friend ended it, so it can't grow any more."
                        lf.partnerId.isBlank() -> "The code ${lf.code} will stop working, so nobody can join with it."
                        // isOwner matters only once the ended and pending cases are ruled out; it
                        // chooses between ending the streak for both people and just leaving it.
                        lf.isOwner -> "This ends your streak with ${lf.friendName} for both of you. Your ${lf.days}-day streak is cleared."
                        else -> "You'll leave your streak with ${lf.friendName}. They can invite someone else."
                    },
                    fontSize = 13.sp,
                )
            },
        )
    }

    GlassCard(Modifier.padding(horizontal = 20.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("🔥", fontSize = 18.sp)
            Spacer(Modifier.width(6.dp))
            Text("Friend streaks", Modifier.weight(1f), color = AppColors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Text("Free", color = AppColors.greenText, fontSize = 11.sp, fontWeight = FontWeight.Bold)
        }
        // The explainer shows only while the list is empty; the two buttons below are always
        // shown.
        if (targets.isEmpty()) {
            Spacer(Modifier.height(6.dp))
            Text(
                "Keep one streak with a friend. It grows only on days you both $example in AlvaLio, so you keep each other going.",
                color = AppColors.textMuted,
                fontSize = 13.sp,
                lineHeight = 18.sp,
            )
        }
        targets.forEach { lf ->
            Spacer(Modifier.height(12.dp))
            // Each row's onShowUp re-shares that row's own code. onRemove only sets toEnd, so
            // ending or deleting always goes through the confirm dialog.
            StreakRow(
                lf = lf,
                isReflection = isReflection,
                onShowUp = { ctx.shareInvite(lf.code, isReflection) },
                onNudge = { model.nudgeFriend(lf) },
                onRemove = { toEnd = lf },
            )
        }
        status.message?.let { msg ->
            Spacer(Modifier.height(8.dp))
            // The message stays until tapped, and tapping asks the model to clear it.
            Text(msg, Modifier.clickable { model.clearFriendStreakMessage() }, color = AppColors.goldText, fontSize = 12.sp)
        }
        Spacer(Modifier.height(12.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
            StreakButton(
                if (inviteBusy) "Making your invite…" else "Invite a friend",
                primary = true,
                modifier = Modifier.weight(1f),
                onClick = {
                    // Reuse a pending invite before creating a new one.
                    val pending = targets.firstOrNull { it.partnerId.isBlank() }
                    if (pending != null) {
                        // A pending invite's code is shared again at once and inviteBusy is left
                        // unchanged. Otherwise a new invite is requested only when none is in
                        // flight, so extra taps while busy do nothing.
                        ctx.shareInvite(pending.code, isReflection)
                    } else if (!inviteBusy) {
                        // Set before the model call so that a second tap during the request is
                        // ignored; the callback shares whatever code the model returns.
                        inviteBusy = true
                        model.createFriendStreakInvite { code -> ctx.shareInvite(code, isReflection) }
                    }
                },
            )
            StreakButton("I have a code", primary = false, modifier = Modifier.weight(1f), onClick = { showCode = true })
        }
    }
}

/**
 * Draws one FriendStreak as a day-count badge, a status column and a removal action. The status
 * column depends on whether the friend ended it, whether the invite is still pending (blank
 * partnerId), or whether both people have joined. Only the three callbacks reach outside, so the
 * caller decides what sharing, nudging and removing do.
 */
@Composable
private fun StreakRow(
    lf: FriendStreak,
    isReflection: Boolean,
    onShowUp: () -> Unit,
    onNudge: () -> Unit,
    onRemove: () -> Unit,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(
            Modifier
                .size(52.dp)
                .clip(CircleShape)
                .background(if (lf.days > 0) streakAccentColor.copy(alpha = 0.18f) else AppColors.bgSurface)
                .border(1.dp, streakAccentColor.copy(alpha = if (lf.days > 0) 0.6f else 0.2f), CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(lf.days.toString(), color = if (lf.days > 0) streakAccentColor else AppColors.textMuted, fontSize = 18.sp, fontWeight = FontWeight.ExtraBold)
                // A count of 1 reads "day"; 0, 2 and higher read "days".
                Text(if (lf.days == 1) "day" else "days", color = AppColors.textMuted, fontSize = 9.sp)
            }
        }
        Spacer(Modifier.width(12.dp))
        Column(Modifier.weight(1f)) {
            when {
                // Same order as the confirm dialog: ended-by-friend wins over a blank partnerId.
                lf.endedByFriend() -> {
                    Text("Your friend ended this streak", color = AppColors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                    Text("Start a new one with the button below.", color = AppColors.textMuted, fontSize = 12.sp)
                }
                lf.partnerId.isBlank() -> {
                    Text("Waiting for your friend to join", color = AppColors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                    Text("Code ${lf.code}", color = AppColors.textMuted, fontSize = 12.sp)
                    // Tapping runs onShowUp, which the card wires to share this row's code again.
                    Text("Share the invite again", Modifier.clickable { onShowUp() }, color = AppColors.accentMuted, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                }
                else -> {
                    Text("With ${lf.friendName}", color = AppColors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                    val me = if (lf.doneByMe) "✓" else "○"
                    val them = if (lf.doneByFriend) "✓" else "○"
                    // With bestDays 10 and days 4 this adds "   · best 10"; when bestDays equals
                    // days it adds nothing.
                    val best = if (lf.bestDays > lf.days) "   · best ${lf.bestDays}" else ""
                    Text("You $me   ${lf.friendName} $them$best", color = AppColors.textMuted, fontSize = 12.sp)
                    // A nudge is offered only when doneByMe is true and doneByFriend is false. The
                    // last branch is reached only with a non-blank partnerId and doneByMe false,
                    // so its prompt uses the accent color exactly when days is above zero.
                    when {
                        lf.doneByMe && lf.doneByFriend -> Text("You both showed up today 🙌", color = AppColors.greenText, fontSize = 12.sp)
                        lf.doneByMe -> Text("Nudge ${lf.friendName} 🙏", Modifier.clickable { onNudge() }, color = AppColors.accentMuted, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                        else -> Text(
                            if (isReflection) "Pray or read today to keep it going" else "Do your practice or read today to keep it going",
                            color = if (!lf.partnerId.isBlank() && lf.days > 0 && (!lf.doneByMe || !lf.doneByFriend)) streakAccentColor else AppColors.textMuted,
                            fontSize = 12.sp,
                        )
                    }
                }
            }
            // "End streak" appears only on live, joined streaks; ended streaks and pending invites
            // get the icon instead.
            if (!lf.endedByFriend() && !lf.partnerId.isBlank()) {
                Text(
                    "End streak",
                    Modifier.padding(top = 4.dp).clickable { onRemove() },
                    color = AppColors.textMuted,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
        // Ended streaks and pending invites get a delete icon instead of the text action.
        if (lf.endedByFriend() || lf.partnerId.isBlank()) {
            Box(
                Modifier
                    .size(44.dp)
                    .clip(CircleShape)
                    .clickable { onRemove() },
                contentAlignment = Alignment.Center,
            ) {
                // The content description follows partnerId alone, so an ended streak with a
                // partner reads "Remove".
                Icon(
                    Icons.Outlined.DeleteOutline,
                    contentDescription = if (lf.partnerId.isBlank()) "Delete invite" else "Remove",
                    Modifier.size(22.dp),
                    tint = Color(0xFFE5484D),
                )
            }
        }
    }
}

/**
 * Keeps the typed code in local state and passes the raw text to onJoin. It does no trimming or
 * empty check itself, and closing the dialog is left to the caller.
 */
@Composable
private fun JoinCodeDialog(onJoin: (String) -> Unit, onDismiss: () -> Unit) {
    var code by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = { onJoin(code) }) { Text("Join") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
        title = { Text("Join a friend streak") },
        text = {
            Column {
                Text("Type the code your friend sent you.", fontSize = 13.sp)
                Spacer(Modifier.height(8.dp))
                OutlinedTextField(value = code, onValueChange = { code = it }, placeholder = { Text("Code") }, singleLine = true)
            }
        },
    )
}

/**
 * Primary buttons fill with accent and use accentDark text; secondary buttons use a surface fill
 * with a 35% accentDark ring. clickable comes after clip, so the ripple follows the 14 dp corners,
 * and the padding after it keeps the whole padded area tappable.
 */
@Composable
private fun StreakButton(
    label: String,
    primary: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    Box(
        modifier
            .clip(RoundedCornerShape(14.dp))
            .background(if (primary) AppColors.accent else AppColors.bgSurface)
            .border(1.dp, if (primary) Color.Transparent else AppColors.accentDark.copy(alpha = 0.35f), RoundedCornerShape(14.dp))
            .clickable { onClick() }
            .padding(vertical = 11.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(label, color = if (primary) AppColors.accentDark else AppColors.textPrimary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
    }
}

/**
 * Today's step: prompts the day's practice, and once it is done offers to share the streak
 * or to invite a friend.
 */
@Composable
fun TodayStepCard(
    model: AppViewModel,
    u: UiState,
    onMainAction: () -> Unit,
    onShareStreak: (Int) -> Unit,
) {
    val context = LocalContext.current
    val isReflection = u.settings.mode.isReflection()
    val targets by model.friendStreaks.collectAsState()
    // True when any entry in u.todayChecks is true; an empty list counts as not done.
    val doneToday = u.todayChecks.any { it }
    val status by model.friendStreakStatus.collectAsState()
    // Separate from the flag in FriendStreakCard, so a busy state in one card does not show in the
    // other.
    var inviteBusy by remember { mutableStateOf(false) }
    // The streak count and the status message are keys here, so inviteBusy clears when creating
    // the invite adds a target to the list or a failure changes the message.
    LaunchedEffect(targets.size, status.message) { inviteBusy = false }

    GlassCard(Modifier.padding(horizontal = 20.dp)) {
        // Two states: before any check today it prompts the practice, and afterwards it shows the
        // count plus at most one follow-up button.
        if (!doneToday) {
            Text(
                text = "Today's step",
                color = AppColors.goldText,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = if (isReflection) "3 minutes of prayer with Grace" else "3 quiet minutes with Grace",
                color = AppColors.textPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Spacer(Modifier.height(4.dp))
            // A u.streak of zero gets a start prompt worded by mode; any positive streak gets the
            // keep-going line.
            Text(
                text = if (u.streak > 0) {
                    "Keep your streak going today."
                } else {
                    if (isReflection) "One short prayer starts your streak." else "One short practice starts your streak."
                },
                color = AppColors.textMuted,
                fontSize = 13.sp,
            )
            Spacer(Modifier.height(12.dp))
            // The main action is delegated to the caller through onMainAction; this card does not
            // start the practice itself.
            StreakButton(
                if (isReflection) "Pray now" else "Start now",
                primary = true,
                modifier = Modifier.fillMaxWidth(),
                onClick = onMainAction,
            )
            // Marks the day done through the model without running the practice. Once u reports a
            // true check, the card switches to the done branch.
            Text(
                if (isReflection) "I already prayed today" else "I already did it today",
                Modifier
                    .fillMaxWidth()
                    .clickable { model.markDoneToday(u) }
                    .padding(vertical = 12.dp),
                color = AppColors.accentMuted,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
            )
        } else {
            Text(
                "Done for today 🙌",
                color = AppColors.textPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
            )
            Spacer(Modifier.height(4.dp))
            // Singular only for exactly 1; a streak of 0 reads "0 days in a row".
            Text(
                if (u.streak == 1) "1 day in a row" else "${u.streak} days in a row",
                color = AppColors.textMuted,
                fontSize = 13.sp,
            )
            // On milestone days, offer to share the streak.
            if (u.streak in milestoneDays) {
                Spacer(Modifier.height(12.dp))
                StreakButton("Share your streak", primary = true, modifier = Modifier.fillMaxWidth()) {
                    // Passes the current count, which here is always one of milestoneDays.
                    onShareStreak(u.streak)
                }
            } else if (targets.isEmpty()) {
                // Reached only off milestones and with an empty list. For example, a streak of 7
                // shows the share button; 8 with no friend streaks shows this invite; 8 with any
                // streak, including a pending invite, shows nothing more.
                Spacer(Modifier.height(6.dp))
                Text("A friend makes it easier to come back tomorrow.", color = AppColors.textSecondary, fontSize = 13.sp)
                Spacer(Modifier.height(12.dp))
                StreakButton(
                    if (inviteBusy) "Making your invite…" else "Keep it going with a friend",
                    primary = true,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        if (!inviteBusy) {
                            // No pending-invite reuse is needed here, because this button appears
                            // only when the list is empty.
                            inviteBusy = true
                            model.createFriendStreakInvite { code -> context.shareInvite(code, isReflection) }
                        }
                    },
                )
            }
        }
    }
}

/** Share sheet for a streak invite. */
fun Context.shareInvite(code: String, isReflection: Boolean) {
    // Builds one message from a mode-specific pitch, the link from inviteLink and the raw code as
    // a typed fallback. The code is also passed to shareText as a separate argument.
    shareText(
        this,
        "Invite a friend",
        (if (isReflection) "Keep a prayer streak with me on AlvaLio! It grows on days we both pray or read the Bible. "
        else "Keep a streak with me on AlvaLio! It grows on days we both show up. ") +
            "Join here: " + inviteLink(code, null) + " (or enter code " + code + ")",
        code,
        null,
    )
}
