// The audio sanctuary: its home (the guided sessions of the user's mode) and a session's player over PlaybackController.
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvalio.app.data.AppViewModel

/** The sessions the sanctuary lists: the faith catalog in faith mode, else the primary rotation, each id once. */
fun sanctuarySessions(state: AppState): List<Session> {
    val sessions = (if (isFaithMode(state)) SessionCatalog6.lazySessions.getValue() else SessionCatalog.primaryRotation.getValue()) as List<Session>
    return sessions.distinctBy { it.id }
}

/**
 * The audio sanctuary: with no [sessionId] its home, else the player of the session the id names
 * (its title when no session has the id). [onPaywall] and [footer] are its callers' (the plans
 * page, a slot below the player); the plain player uses neither.
 */
@Composable
fun AudioPrayerScreen(
    vm: AppViewModel,
    state: AppState,
    sessionId: String?,
    onBack: () -> Unit,
    onPaywall: () -> Unit,
    footer: TwoArgSuspendFunction? = null,
) {
    // A session opened from the home goes back to the home.
    var opened by remember { mutableStateOf<String?>(null) }
    val id = opened ?: sessionId
    if (id == null) {
        SanctuaryHome(Navigator(onSelect = { opened = it }), state, { opened = it }, onBack)
        return
    }
    val back = if (opened != null) ({ opened = null }) else onBack
    val session = remember(id) { SessionCatalog6.findSession(id) }
    if (session == null) {
        PlainRouteScreen("Audio Sanctuary", back, id)
        return
    }
    val context = LocalContext.current
    val player by PlaybackController.stateFlow.collectAsState()
    val current = player.sessionId == session.id
    Column(Modifier.fillMaxSize().padding(start = 8.dp, top = 40.dp, end = 20.dp)) {
        TextButton(onClick = back) { Text("‹", fontSize = 24.sp, color = MaterialTheme.colorScheme.onSurface) }
        Column(Modifier.padding(start = 12.dp)) {
            Text(session.title, color = MaterialTheme.colorScheme.onSurface, fontSize = 24.sp, fontWeight = FontWeight.ExtraBold)
            Text(session.subtitle, color = MaterialTheme.colorScheme.onSurface)
            val status = when {
                !current || !player.active -> ""
                player.loading -> "Loading"
                player.playing -> "Playing"
                else -> "Paused"
            }
            if (status.isNotEmpty()) Text(status, Modifier.padding(top = 12.dp), color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold)
            if (current && player.active && player.phaseLabel.isNotEmpty() && player.breathPhase != null) {
                Text(player.phaseLabel, color = MaterialTheme.colorScheme.onSurface)
            }
            Row(Modifier.padding(top = 16.dp)) {
                if (current && player.active) {
                    Button(onClick = { PlaybackController.togglePlayback() }) { Text(if (player.playing) "Pause" else "Play") }
                    OutlinedButton(onClick = { PlaybackController.stop() }, Modifier.padding(start = 12.dp)) { Text("Stop") }
                } else {
                    Button(onClick = {
                        PlaybackController.start(context, session, session.voice ?: state.sanctuaryVoice, session.narrator,
                            state.sanctuaryAmbientVolume, 0, 0)
                    }) { Text("Play") }
                }
            }
        }
    }
}

/** The sanctuary's home: its title and line, then each session (title and subtitle); a tap opens the session by its id. */
@Composable
fun SanctuaryHome(navigator: Navigator, state: AppState, onOpen: (String) -> Unit, onBack: () -> Unit) {
    val sessions = remember(state) { sanctuarySessions(state) }
    Column(Modifier.fillMaxSize().padding(start = 8.dp, top = 40.dp, end = 20.dp)) {
        TextButton(onClick = onBack) { Text("‹", fontSize = 24.sp, color = MaterialTheme.colorScheme.onSurface) }
        Text("Audio Sanctuary", Modifier.padding(start = 12.dp), color = MaterialTheme.colorScheme.onSurface, fontSize = 24.sp, fontWeight = FontWeight.ExtraBold)
        Text("Guided prayer, calm and sleep sessions", Modifier.padding(start = 12.dp), color = MaterialTheme.colorScheme.onSurface)
        LazyColumn(Modifier.padding(top = 12.dp)) {
            items(sessions, key = { it.id }) { session ->
                Column(Modifier.fillMaxWidth().clickable { onOpen(session.id) }.padding(horizontal = 12.dp, vertical = 10.dp)) {
                    Text(session.title, color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.Bold)
                    Text(session.subtitle, color = MaterialTheme.colorScheme.onSurface, fontSize = 13.sp)
                }
            }
        }
    }
}

/** The callbacks a session's screens hand down: a choice made (an id), a slider's value, a narrator voice chosen, an action. */
class Navigator(
    @JvmField val onSelect: (String) -> Unit = {},
    @JvmField val onValueChange: (Float) -> Unit = {},
    @JvmField val onVoiceSelected: (String) -> Unit = {},
    @JvmField val action: () -> Unit = {},
)
