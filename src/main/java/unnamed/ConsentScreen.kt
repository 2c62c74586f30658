/*
 * Shows a scrollable consent gate with summary bullets, two buttons that open the legal documents,
 * and agree and decline actions. Which document is open is kept in local remembered state. While a
 * document is set, the whole gate is swapped for LegalScreen, and that screen's back action clears
 * the state to bring the gate back. The gate records no decision itself: agreeing or declining is
 * handled entirely by the caller's callbacks.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The buttons call onAccept and onDecline directly, with no extra check or state change in
 * between, so callers decide what happens after a choice.
 */
@Composable
fun ConsentGate(onAccept: () -> Unit, onDecline: () -> Unit) {
    // Which legal document (if any) is open on top of the gate.
    val readingDoc = remember { mutableStateOf<LegalDocument?>(null) }
    // The value is copied into a local so the null check smart-casts it to a non-null document for
    // the LegalScreen call.
    val doc = readingDoc.value
    if (doc != null) {
        LegalScreen(document = doc, onBack = { readingDoc.value = null })
        // Returning here means only one of the two screens is composed at a time, and the
        // remembered choice outlives the branch because it is declared above it.
        return
    }
    // Scrolling comes after the padding so that on short screens the long text can still be
    // scrolled past to reach the buttons at the bottom.
    Column(
        modifier = Modifier.fillMaxSize().background(bgDark)
            .padding(horizontal = 24.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(72.dp))
        Text("\uD83D\uDC63", fontSize = 44.sp)
        Spacer(Modifier.height(12.dp))
        Text("Before you begin", color = textPrimary, fontSize = 24.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        Spacer(Modifier.height(8.dp))
        Text("Please read and accept the AlvaLio Terms of Service and Privacy Policy. Updated November 30, 2026.", color = textMuted, fontSize = 14.sp, textAlign = TextAlign.Center, lineHeight = 21.sp)
        Spacer(Modifier.height(22.dp))
        // Each string in the fixed list becomes one row, with a leading dot followed by text that
        // wraps.
        for (bullet in listOf(
            "Your health, cycle, journal and Freedom information stays on your phone unless you choose to share it.",
            "You can delete your account and its data from Profile at any time.",
            "AlvaLio is a wellness companion with optional faith content, not medical care or a crisis service."
        )) {
            Row(modifier = Modifier.fillMaxWidth().padding(vertical = 5.dp), verticalAlignment = Alignment.Top) {
                Text("\u2022", color = purpleText, fontSize = 15.sp, modifier = Modifier.padding(end = 10.dp))
                Text(bullet, color = textPrimary, fontSize = 14.sp, lineHeight = 20.sp)
            }
        }
        Spacer(Modifier.height(18.dp))
        // Setting the state triggers recomposition, which takes the early-return branch above and
        // shows the Terms.
        OutlinedButton(
            onClick = { readingDoc.value = LegalDocument.Terms }, modifier = Modifier.fillMaxWidth(),
            content = { Text("Read the Terms of Service") }
        )
        Spacer(Modifier.height(8.dp))
        // Works the same way as the Terms button, but opens the Privacy document.
        OutlinedButton(
            onClick = { readingDoc.value = LegalDocument.Privacy }, modifier = Modifier.fillMaxWidth(),
            content = { Text("Read the Privacy Policy") }
        )
        Spacer(Modifier.height(22.dp))
        Button(
            onClick = onAccept, modifier = Modifier.fillMaxWidth().height(52.dp),
            content = { Text("I agree", fontWeight = FontWeight.SemiBold, fontSize = 16.sp) }
        )
        Spacer(Modifier.height(8.dp))
        Text(
            "By tapping \u201cI agree\u201d you confirm you are at least 13 years old, accept both documents, and agree that AlvaLio may collect the health information you choose to log (such as cycle, pregnancy, mood and activity) to run the features you use, as described in the Consumer Health Data section of the Privacy Policy. You can withdraw this at any time by deleting the data or your account.",
            color = textMuted, fontSize = 12.sp, textAlign = TextAlign.Center, lineHeight = 17.sp
        )
        // Decline is a plain text button, so it is visually ranked below the filled agree button.
        TextButton(onClick = onDecline, content = { Text("I do not agree", color = textMuted) })
        Spacer(Modifier.height(40.dp))
    }
}
