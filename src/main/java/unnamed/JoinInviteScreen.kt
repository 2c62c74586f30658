/*
 * Shows a join screen built from a raw kind and code. The pair is parsed again only when either
 * value changes. A null parse shows a short notice with just a Back button. A parsed link shows an
 * icon and phrase chosen by kind, the code in a monospace chip, a step-tracking notice for two
 * kinds, and Join and Not now buttons. The joining flag is handed to ActionDispatcher5 along with
 * the parts, model, navigation callback and scope, and the Join button reads it to disable and
 * relabel itself.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvalio.app.data.AppViewModel

/** Shows what a join link points at and lets the user join it, or a notice when the link can't be parsed. */
@Composable
fun JoinInviteScreen(model: AppViewModel, appState: AppState, rawKind: String, rawCode: String, onNavigate: Function1<Any?, Unit>, onDismiss: Function0<Unit>) {
    // The flag has no keys, so it survives recomposition and is not reset when rawKind or rawCode
    // changes.
    val joining = remember { mutableStateOf(false) }
    // Keyed on both raw values, so the parse runs only when one of them changes. A null result
    // means the link could not be used.
    val parts = remember(rawKind, rawCode) { JoinLinkParser.createJoinLink(rawKind, rawCode) }
    val scope = rememberCoroutineScope()
    // Matching is case-sensitive. "baby" and "safety" are lowercase while the rest are uppercase,
    // so "Baby" falls to else. A null or unknown kind gives an empty phrase and the envelope icon.
    val joiningLabel = when (parts?.kind) {
        "FAITH" -> "a faith league" to "\uD83C\uDFC6"
        "HABIT" -> "a habit circle" to "\uD83E\uDD1D"
        "RELAY" -> "a family faith relay" to "\uD83D\uDD25"
        "CHURCH" -> "a church" to "\u26EA"
        "READ" -> "a Bible reading group" to "\uD83D\uDCD6"
        "CIRCLE" -> "a cycle circle" to "\uD83D\uDC97"
        "LINK" -> "partner coaching" to "\uD83D\uDC9E"
        "baby" -> "a shared baby log" to "\uD83D\uDC76"
        "safety" -> "a safety circle" to "\uD83E\uDDED"
        "PAIR" -> "an accountability partnership" to "\uD83D\uDEE1\uFE0F"
        else -> "" to "✉️"
    }

    Column(
        Modifier.fillMaxSize().background(BgDark).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center
    ) {
        // The icon is drawn before the null check, so an unparsed link shows the envelope from the
        // else branch.
        Text(joiningLabel.second, fontSize = 52.sp)
        Spacer(Modifier.height(12.dp))
        if (parts == null) {
            Text("This invite link isn't complete", color = TextPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
            Spacer(Modifier.height(6.dp))
            Text("Ask the person who invited you to send it again.", color = TextMuted, fontSize = 14.sp, textAlign = TextAlign.Center)
            Spacer(Modifier.height(20.dp))
            TextButton(onClick = onDismiss, modifier = Modifier.defaultMinSize(minHeight = 48.dp), content = { Text("Back") })
            // Leaving the Column here keeps the invite details from drawing without parts. It also
            // lets the code below treat parts as non-null.
            return@Column
        }

        // For a kind that is known to the parser but not listed above, the phrase passed in is
        // empty.
        Text("You're invited to ${inviteTargetText(joiningLabel.first)}", color = TextPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        Spacer(Modifier.height(10.dp))
        Text(parts.code, color = TextSecondary, fontSize = 15.sp, fontFamily = FontFamily.Monospace,
            modifier = Modifier.clip(RoundedCornerShape(10.dp)).background(NeutralOverlay(0.08f)).padding(horizontal = 14.dp, vertical = 8.dp))
        Spacer(Modifier.height(8.dp))
        Text("Only join if you know who sent this.", color = TextMuted, fontSize = 13.sp, textAlign = TextAlign.Center)

        // Only these two kinds show the step-tracking notice, and they pass inGroup = true.
        if (parts.kind == "FAITH" || parts.kind == "HABIT") {
            Spacer(Modifier.height(14.dp))
            StepTrackingNotice(appState, onNavigate, inGroup = true)
        }

        Spacer(Modifier.height(22.dp))
        // The Join button stays disabled while the joining flag is true, so taps are ignored until
        // the flag turns false.
        Button(
            onClick = ActionDispatcher5(parts, joining, model, onNavigate, scope)::invoke,
            enabled = !joining.value, modifier = Modifier.fillMaxWidth().height(52.dp),
            shape = RoundedCornerShape(26.dp), colors = ButtonDefaults.buttonColors(containerColor = sapphire)
        ) { Text(if (joining.value) "Joining…" else "Join", color = Color.White, fontWeight = FontWeight.Bold) }
        TextButton(onClick = onDismiss, modifier = Modifier.defaultMinSize(minHeight = 48.dp), content = { Text("Not now") })
    }
}
