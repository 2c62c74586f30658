/*
 * Turns cloud backup on and off from one switch and shows the result from CloudBackup.state. The
 * screen reloads that state once on entry and again after each toggle. The switch, the shown code
 * and the last error therefore follow what was stored, not the tap itself. Failures of the toggle
 * go to a local message line, separate from the stored last error.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch

/**
 * The backup route: the catalog's Backup & restore tile over a switch. On makes a new backup code
 * (24 letters and numbers), keeps it sealed on this phone and runs the first backup
 * (CloudBackup.saveCloudCode, which schedules BackupWorker daily); the code shows for the user to
 * keep. Off deletes the backup on the server and the settings here (backupToggleJob).
 */
@Composable
fun BackupScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Runs once each time the screen enters the composition, so the switch starts from the stored
    // setting.
    LaunchedEffect(Unit) { CloudBackup.refreshState(context) }
    val state = CloudBackup.state.collectAsState().value
    // Held only by this screen: it keeps the text of the last failed toggle across recomposition
    // and is gone once the screen closes.
    val message = remember { mutableStateOf("") }
    // first throws NoSuchElementException when no MenuItem2 tile has the route "backup"; the title
    // and subtitle come from that tile.
    val tile = FeatureCatalog2.TILES.filterIsInstance<MenuItem2>().first { it.route == "backup" }
    Column(Modifier.fillMaxSize().padding(start = 8.dp, top = 40.dp, end = 20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        TextButton(onClick = onBack) { Text("‹", fontSize = 24.sp, color = MaterialTheme.colorScheme.onSurface) }
        Column(Modifier.padding(start = 12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(tile.title, color = MaterialTheme.colorScheme.onSurface, fontSize = 24.sp, fontWeight = FontWeight.ExtraBold)
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
                Text(tile.subtitle, color = MaterialTheme.colorScheme.onSurface, fontSize = 15.sp, modifier = Modifier.weight(1f))
                // checked follows state.cloudOn, so the switch moves only once refreshState reads
                // the new setting back. It stays put when turning on fails.
                Switch(checked = state.cloudOn, onCheckedChange = { on ->
                    scope.launch {
                        if (on) {
                            // 15 random bytes are 120 bits, and base32 spends 5 bits per
                            // character, so the code is 24 characters long.
                            val bytes = ByteArray(15).also { BackupCrypto.random.nextBytes(it) }
                            // A failure's message goes to the message line; a failure without one
                            // leaves the line empty.
                            CloudBackup.saveCloudCode(context, BackupCrypto.encodeBase32(bytes)).onFailure { message.value = it.message ?: "" }
                        } else {
                            backupToggleJob(context, message)
                        }
                        // Runs after either branch, whether it succeeded or not, so the screen
                        // shows what was stored.
                        CloudBackup.refreshState(context)
                    }
                })
            }
            if (state.cloudOn) {
                // The code is read again on each composition and shown through formatInGroups; a
                // null code draws nothing.
                CloudBackup.getCode(context)?.let { Text(BackupCrypto.formatInGroups(it), color = MaterialTheme.colorScheme.onSurface, fontSize = 18.sp, fontWeight = FontWeight.Bold) }
            }
            // lastError is kept with the backup state, so unlike message it is still there after
            // leaving the screen.
            if (state.lastError.isNotEmpty()) Text(state.lastError, color = MaterialTheme.colorScheme.error, fontSize = 13.sp)
            if (message.value.isNotEmpty()) Text(message.value, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp)
        }
    }
}
