/*
 * Holds ready-made composable lambdas for a live room screen: button labels, icons, dialog titles
 * and body text, and a loading grid cell, each stored as a top-level value so callers can hand the
 * same instance to a slot parameter. The receiver type of each lambda says which slot it fits.
 * RowScope suits Material button content, BoxScope suits Box content, LazyGridItemScope suits a
 * lazy grid item, and the plain ones suit slots such as icon, title or text. No state is kept;
 * colors are read only when a lambda composes.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.MenuBook
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// The app accent these labels and icons are tinted with (as AppState.accentColor gives it); other screens keep their own private accentColor.
private val accentColor: Color get() = Accent

/**
 * The RowScope receiver lets this go straight into a button's content slot; the tint comes from
 * the accentColor getter, so it follows the current Accent value.
 */
val startButtonLabel: @Composable RowScope.() -> Unit = {
    Text("Start", color = accentColor, fontWeight = FontWeight.Bold)
}

/**
 * The icon is fixed at 18 dp, unlike the other icons here, which keep their default size; its
 * description goes through accessibilityLabel before reaching Icon.
 */
val cancelRoomIcon: @Composable () -> Unit = {
    Icon(
        Icons.Default.Close,
        contentDescription = accessibilityLabel("Cancel this room"),
        modifier = Modifier.size(18.dp),
        tint = textSubtle
    )
}

val nameFieldLabel: @Composable () -> Unit = {
    Text("Name")
}

val okLabel: @Composable RowScope.() -> Unit = {
    Text("OK")
}

val cancelLabel: @Composable RowScope.() -> Unit = {
    Text("Cancel")
}

/**
 * Shows the same text as okLabel but is a separate value, so editing one leaves the other
 * unchanged.
 */
val confirmOkLabel: @Composable RowScope.() -> Unit = {
    Text("OK")
}

/**
 * Shows the same text as cancelLabel but is a separate value.
 */
val confirmCancelLabel: @Composable RowScope.() -> Unit = {
    Text("Cancel")
}

val backLabel: @Composable RowScope.() -> Unit = {
    Text("Back")
}

val liveRoomBackIcon: @Composable () -> Unit = {
    Icon(Icons.Default.ArrowBack, contentDescription = accessibilityLabel("Back"), tint = textMuted)
}

/**
 * Shows the same text as backLabel but is a separate value.
 */
val backButtonLabel: @Composable RowScope.() -> Unit = {
    Text("Back")
}

// Intentionally draws nothing.
val emptyContent: @Composable () -> Unit = {}

val stayLabel: @Composable RowScope.() -> Unit = {
    Text("Stay", color = textPrimary)
}

val closeRoomTitle: @Composable () -> Unit = {
    Text("Close this room?")
}

/**
 * White bold text; it relies on whatever button hosts it to supply the background.
 */
val endRoomForEveryoneLabel: @Composable RowScope.() -> Unit = {
    Text("End room for everyone", color = Color.White, fontWeight = FontWeight.Bold)
}

val justLeaveLabel: @Composable RowScope.() -> Unit = {
    Text("Just leave", color = textPrimary, fontWeight = FontWeight.SemiBold)
}

/**
 * The only arrow icon here; its description says the room keeps playing after it is used.
 */
val minimizeIcon: @Composable () -> Unit = {
    Icon(
        Icons.Default.KeyboardArrowDown,
        contentDescription = accessibilityLabel("Minimize; the room keeps playing"),
        tint = textMuted
    )
}

/**
 * Unlike the other icons, this one takes a BoxScope receiver, so it must be placed in a Box-style
 * content slot.
 */
val studyChatIcon: @Composable BoxScope.() -> Unit = {
    Icon(Icons.Default.MenuBook, contentDescription = accessibilityLabel("Study and chat"), tint = accentColor)
}

val roomSettingsIcon: @Composable () -> Unit = {
    Icon(Icons.Default.Tune, contentDescription = accessibilityLabel("Room settings"), tint = accentColor)
}

val rejoinLabel: @Composable RowScope.() -> Unit = {
    Text("Rejoin", color = Color.White)
}

val closeLabel: @Composable RowScope.() -> Unit = {
    Text("Close")
}

/**
 * Uses 12 sp muted text to match the size of inviteToSpeakLabel.
 */
val notNowLabel: @Composable RowScope.() -> Unit = {
    Text("Not now", color = textMuted, fontSize = 12.sp)
}

/**
 * Uses the accent tint at 12 sp, sized to match notNowLabel.
 */
val inviteToSpeakLabel: @Composable RowScope.() -> Unit = {
    Text("Invite to speak", color = accentColor, fontSize = 12.sp)
}

// Full-width spinner shown as a grid item while content loads.
val loadingGridItem: @Composable LazyGridItemScope.() -> Unit = {
    Box(
        modifier = Modifier.fillMaxWidth().padding(40.dp),
        contentAlignment = Alignment.Center
    ) {
        // accentColor is read during composition, so the spinner picks up the Accent value current
        // at that moment.
        CircularProgressIndicator(color = accentColor)
    }
}

val endOrLeaveLabel: @Composable RowScope.() -> Unit = {
    Text("End or leave", color = Color.White, fontWeight = FontWeight.Bold)
}

/**
 * The danger color is passed through readable rather than used directly; endRoomLabel does the
 * same.
 */
val leaveLabel: @Composable RowScope.() -> Unit = {
    Text("Leave", color = readable(dangerColor), fontWeight = FontWeight.Bold)
}

/**
 * Has the same color as leaveLabel but is not bold.
 */
val endRoomLabel: @Composable RowScope.() -> Unit = {
    Text("End room", color = readable(dangerColor))
}

val keepGoingLabel: @Composable RowScope.() -> Unit = {
    Text("Keep going")
}

val endRoomDialogTitle: @Composable () -> Unit = {
    Text("End the room for everyone?")
}

val endRoomDialogText: @Composable () -> Unit = {
    Text("Everyone will be disconnected. You can start a new room any time.")
}

/**
 * Its wording is longer than endRoomForEveryoneLabel, while the color and weight are the same.
 */
val endRoomForEveryoneButtonLabel: @Composable RowScope.() -> Unit = {
    Text("End the room for everyone", color = Color.White, fontWeight = FontWeight.Bold)
}

val reportRoomLabel: @Composable RowScope.() -> Unit = {
    Text("Report this room", color = textMuted)
}

val sendReportLabel: @Composable RowScope.() -> Unit = {
    Text("Send report")
}

val reportCancelLabel: @Composable RowScope.() -> Unit = {
    Text("Cancel")
}

val reportDetailsPlaceholder: @Composable () -> Unit = {
    Text("What happened (optional)")
}

/**
 * The white tint is drawn at 80% alpha (0.8f).
 */
val leaveRoomIcon: @Composable () -> Unit = {
    Icon(
        Icons.Default.Close,
        contentDescription = accessibilityLabel("Leave the room"),
        tint = Color.White.copy(alpha = 0.8f)
    )
}
