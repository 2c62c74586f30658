/*
 * Builds the Safety screen from SafetySharing's state and alert flows and recomposes whenever
 * either one changes. The name and code fields and the last circle answer live in remembered local
 * state. The circle buttons run SafetySharing's suspend calls in the screen's coroutine scope and
 * store each result in answer, which safetyListSection turns into text. The SOS result appears
 * through sosDone only while the alert is Done. The call button hands the emergency number to the
 * dialer through startActivitySafely.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch

/**
 * This colour tints the button backgrounds at 20% alpha and, through readable(), the SOS result
 * text.
 */
private val safetyAccent = Color(0xFFF87171)

/**
 * The Safety circle (SafetySharing): the name the circle sees, the circle (create one, join with a
 * code, invite, leave), sharing a walk with the circle, the SOS and its result, and the emergency
 * number. Circle actions go to the safety API; what it answers shows under them.
 */
@Composable
fun SafetyScreen(pf: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val state by SafetySharing.state.collectAsState()
    val alert by SafetySharing.alert.collectAsState()
    // The name field is seeded once from state.myName. remember has no key, so a later change to
    // state.myName does not reset what the user has typed.
    var name by remember { mutableStateOf(state.myName) }
    var code by remember { mutableStateOf("") }
    // Holds the last circle action's result. It is null until the first action, and each later
    // action replaces it.
    var answer by remember { mutableStateOf<Any?>(null) }
    DetailScreen("🛡 SAFETY", "Safety circle", "Family can follow your walk and get your SOS", safetyAccent, pf) {
        GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
            if (state.myName.isNotBlank()) Text(state.myName, color = getTextPrimary(), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
            OutlinedTextField(value = name, onValueChange = { name = it }, label = { Text("Your name") }, singleLine = true, modifier = Modifier.fillMaxWidth())
            Spacer(Modifier.height(6.dp))
            SafetyButton("Save") { SafetySharing.setMyName(name) }
        }
        Spacer(Modifier.height(12.dp))
        GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
            if (!state.isSharingActive()) {
                // The launched call is cancelled if SafetyScreen leaves composition, and answer is
                // then left unchanged.
                SafetyButton("Create a circle") { scope.launch { answer = SafetySharing.createCircle() } }
                // The code is trimmed on every keystroke, so spaces never enter it. For example, "
                // AB " is stored as "AB".
                OutlinedTextField(value = code, onValueChange = { code = it.trim() }, label = { Text("Code") }, singleLine = true, modifier = Modifier.fillMaxWidth())
                // Join appears only while the trimmed code is non-empty.
                if (code.isNotEmpty()) SafetyButton("Join") { scope.launch { answer = SafetySharing.joinCircle(code) } }
            } else {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    SafetyButton("Invite") { scope.launch { answer = SafetySharing.requestInvite() } }
                    SafetyButton("Leave") { scope.launch { answer = SafetySharing.leaveCircle() } }
                }
                // Stopping tells the circle but does not force the stop or cancel the alert.
                // Sharing starts with the saved hours, due minutes and tell-on-start setting.
                if (state.sharing) SafetyButton("Stop sharing") { SafetySharing.stopSharingFlow(tellCircle = true, force = false, cancelAlert = false) }
                else SafetyButton("Share my walk") { SafetySharing.startSharing(state.nextHours, state.nextDueMin, state.tellOnStart) }
            }
            answer?.let { safetyListSection(it) }
        }
        Spacer(Modifier.height(12.dp))
        GlassCard(Modifier.padding(horizontal = 20.dp).fillMaxWidth()) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                SafetyButton("SOS") { SafetySharing.requestSos() }
                if (state.sosActive) SafetyButton("I'm safe") { SafetySharing.markSafe() }
                SafetyButton("Call ${state.emergencyNumber}") { dialNumber(context, state.emergencyNumber) }
            }
            (alert as? Done)?.let { sosDone(it, state) }
        }
    }
}

/** What the safety API answered a circle action: its fields, a wait for the network, or its error. */
@Composable
fun safetyListSection(result: Any) {
    // An OkResult becomes its field map with one "key: value" line per entry. An error shows its
    // message, or its code when the message is blank. Any other result, such as RetryResult, reads
    // as unreachable.
    val text = when (result) {
        is OkResult -> (result.fields as Map<*, *>).entries.joinToString("\n") { "${it.key}: ${it.value}" }
        is SafetyApiError -> result.message.ifBlank { result.code }
        else -> "The safety service could not be reached."
    }
    Text(text, color = getTextSecondary(), fontSize = 13.sp, lineHeight = 19.sp, modifier = Modifier.padding(top = 8.dp))
}

/** An SOS's outcome: how many of the circle it reached, queued for the network, no circle, or the error. */
@Composable
fun sosDone(done: Done, state: AppState2) {
    // SentCounts shows reachable out of members, for example "SOS sent: 2 of 3". An unknown
    // outcome gives an empty Text.
    val text = when (val outcome = done.outcome) {
        is SentCounts -> "SOS sent: ${outcome.reachable} of ${outcome.members}"
        Queued -> "The SOS could not be sent yet; it stays in the outbox and is sent when the network allows."
        NoCircle -> "The SOS was not sent because you are in no safety circle."
        is SendError -> outcome.message
        else -> ""
    }
    Text(text, color = safetyAccent.readable(), fontSize = 14.sp, lineHeight = 20.sp, modifier = Modifier.padding(top = 8.dp))
}

/**
 * ACTION_DIAL opens the dialer with the number filled in and does not place the call itself.
 */
fun dialNumber(context: Context, number: String) = startActivitySafely(context, Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))

/** Starts the intent from any context; a device with no app for it does nothing. */
fun startActivitySafely(context: Context, intent: Intent) {
    // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the activity. runCatching also
    // drops any other exception startActivity throws.
    runCatching { context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
}

@Composable
private fun SafetyButton(label: String, onClick: () -> Unit) {
    // The modifier order matters. The outer padding spaces the button from its neighbours, the
    // clip and background draw the rounded fill, the clickable sits inside the clip, and the inner
    // padding enlarges the touch area around the label.
    Text(
        label,
        color = getTextPrimary(),
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        modifier = Modifier.padding(vertical = 3.dp).clip(RoundedCornerShape(12.dp)).background(safetyAccent.copy(alpha = 0.2f))
            .clickable(role = Role.Button, onClick = onClick).padding(horizontal = 14.dp, vertical = 8.dp),
    )
}
