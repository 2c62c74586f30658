/*
 * Compose UI for the spoken training coach: a banner explaining why coaching is silent, a speaker
 * toggle icon, and a helper that owns one AudioFeedbackPlayer per composition.
 */
@file:JvmName("TrainingVoiceViewsKt")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeOff
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Colours left as Color.Unspecified fall back to a translucent neutral background and the shared
 * default text colour.
 */
@Composable
@JvmName("TrainingVoiceHint_jA1GFJw")
fun TrainingVoiceHint(
    player: AudioFeedbackPlayer,
    visible: Boolean,
    modifier: Modifier = Modifier,
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
) {
    // Returning before the effect means the volume monitor runs only while the hint is visible and
    // is cancelled once it is hidden.
    if (!visible) return
    val ctx = LocalContext.current
    val voiceState by player.state.collectAsState()
    val muted = remember { mutableStateOf(false) }
    // Keyed on Unit, so it starts once per entry into composition; muted is passed in so the
    // monitor can write it.
    LaunchedEffect(Unit) { MuteMonitorLambda(player, muted).monitorVolume() }

    val noVoice = voiceState == VoiceState.NO_VOICE
    // Nothing is drawn unless the recordings are unavailable or the volume is muted.
    if (!noVoice && !muted.value) return

    val shape = RoundedCornerShape(12.dp)
    // If both conditions hold, the missing-recordings message wins.
    val message = if (noVoice) {
        "Mara's coaching recordings couldn't be loaded yet. Connect to the internet once " +
            "to save them. The beeps still count you down."
    } else {
        "Your media volume is off. Turn it up to hear the coach."
    }
    Text(
        text = message,
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(
                if (containerColor != Color.Unspecified) containerColor
                else neutralOverlay(0.08f),
            )
            .padding(horizontal = 12.dp, vertical = 8.dp),
        color = if (contentColor != Color.Unspecified) contentColor else SpacerHelper.defaultTextColor(),
        fontSize = 12.sp,
        textAlign = TextAlign.Center,
        lineHeight = 16.sp,
    )
}

@Composable
fun VoiceToggle(
    visible: Boolean,
    onClick: () -> Unit,
    tint: Color = textMuted,
) {
    // Nothing here changes visible, so onClick must update it for the icon to switch.
    IconButton(onClick = onClick) {
        Icon(
            imageVector = if (visible) Icons.AutoMirrored.Filled.VolumeUp else Icons.AutoMirrored.Filled.VolumeOff,
            contentDescription = if (visible) "Spoken coaching on" else "Spoken coaching off",
            tint = tint,
        )
    }
}

@Composable
fun rememberTrainingVoice(): AudioFeedbackPlayer {
    val ctx = LocalContext.current
    // remember keeps one player across recompositions rather than creating a new one on each pass.
    val player = remember { AudioFeedbackPlayer(ctx) }
    // Keyed on player, so release runs once when the calling composable leaves composition; the
    // returned player should not be used after that.
    DisposableEffect(player) {
        onDispose { player.release() }
    }
    return player
}
