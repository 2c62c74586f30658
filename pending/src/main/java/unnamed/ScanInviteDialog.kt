package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.regex.Pattern

/**
 * Generic "join with a code or scan a QR" dialog.
 * One field accepts an invite link, a pair/partner code, a join code, or a gift
 * code. A QR scan simply fills the field — the codes are the same as typed ones.
 *
 * If the code could be meant for more than one thing, the dialog asks what it
 * is for instead of silently guessing.
 *
 * @param onValidCode receives the join link built from an invite link or code
 * @param onGiftCode receives a gift code
 * @param onDismiss closes the dialog
 */
@Composable
fun ScanInviteDialog(
    onValidCode: (String) -> Unit,
    onGiftCode: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // Raw field text; the QR callback also writes the scanned text here so the user sees what was
    // read.
    var code by remember { mutableStateOf("") }
    var showQr by remember { mutableStateOf(false) }
    var warning by remember { mutableStateOf("") }
    // Normalized region code awaiting the user's choice; null hides the choice buttons.
    var pendingAmbiguous by remember { mutableStateOf<String?>(null) }

    // Shared by Continue and a QR scan, so scanned and typed codes take exactly the same path.
    val handle: (String) -> Unit = { raw ->
        when (val parsed = parseEntered(raw)) {
            is ParseResult.ValidCodeResult -> onValidCode(parsed.link)
            is ParseResult.GiftCode -> onGiftCode(parsed.normalized)
            is ParseResult.Ambiguous -> {
                // The warning is cleared so only the choice prompt shows.
                pendingAmbiguous = parsed.normalized
                warning = ""
            }
            ParseResult.Unknown ->
                warning = "We don't recognize that code. Check it with the person who sent it."
        }
    }

    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Join with a code or QR") },
        text = {
            Column {
                Text(
                    "Scan the QR code someone showed you, or type the code they sent. " +
                        "We'll open the right place to join.",
                    color = TextMuted, fontSize = 13.sp, lineHeight = 18.sp,
                )
                Spacer(Modifier.height(12.dp))
                Button(
                    onClick = { showQr = true },
                    modifier = Modifier.fillMaxWidth().height(50.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Accent),
                ) { Text("Scan QR code") }
                Spacer(Modifier.height(12.dp))
                OutlinedTextField(
                    value = code,
                    onValueChange = { code = it; warning = ""; pendingAmbiguous = null },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Code or invite link") },
                    singleLine = true,
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = TextPrimary,
                        unfocusedTextColor = TextPrimary,
                        focusedBorderColor = Accent,
                        unfocusedBorderColor = NeutralOverlay(0.2f),
                    ),
                )
                if (warning.isNotEmpty()) {
                    Text(warning, color = Warning, fontSize = 12.sp,
                        modifier = Modifier.padding(top = 6.dp))
                }
                // The buttons use the normalized region code, not the raw field text.
                pendingAmbiguous?.let { amb ->
                    Spacer(Modifier.height(10.dp))
                    Text("What is this code for?", color = TextPrimary,
                        fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                    Row(
                        Modifier.padding(top = 6.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        OutlinedButton(onClick = { onValidCode(JoinLinkParser.buildJoinLink(ParsedCode("PAIR", amb))) }, modifier = Modifier.weight(1f)) {
                            Text("Join with a pair code")
                        }
                        OutlinedButton(onClick = { onGiftCode(amb) }, modifier = Modifier.weight(1f)) {
                            Text("Safety Circle")
                        }
                    }
                }
            }
        },
        confirmButton = {
            TextButton(onClick = { handle(code) }, enabled = code.isNotBlank()) { Text("Continue") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } },
        containerColor = SolidSurface,
    )

    if (showQr) {
        // The scanner is closed and the field filled before parsing, so a failed parse leaves the
        // scanned text visible with the warning.
        QrScannerDialog(
            { scanned -> showQr = false; code = scanned; pendingAmbiguous = null; handle(scanned) },
            { showQr = false },
            "Point your camera at any AlvaLio QR code",
            false,
        )
    }
}

/**
 * One case per outcome of parseEntered; Ambiguous means the user must choose.
 */
private sealed class ParseResult {
    data class ValidCodeResult(val link: String) : ParseResult()
    data class GiftCode(val normalized: String) : ParseResult()
    data class Ambiguous(val normalized: String) : ParseResult()
    object Unknown : ParseResult()
}

/**
 * Checks run in order and the first match wins: deep link, pair or join code, family code, gift
 * code, then region code.
 */
private fun parseEntered(raw: String): ParseResult {
    val input = raw.trim()
    // Whitespace-only input is Unknown, though Continue is already disabled for blank text.
    if (input.isEmpty()) return ParseResult.Unknown

    // Invite / app deep link → join link.
    JoinLinkParser.parseJoinLink(input)?.let { return ParseResult.ValidCodeResult(JoinLinkParser.buildJoinLink(it)) }

    // Only spaces are removed, so "ab12 cd34" becomes "AB12CD34"; hyphens stay.
    val upper = input.uppercase().replace(" ", "")

    // Pair or join code; a "PAIR-" code is passed on as typed.
    val joinAsPair = JoinLinkParser.createJoinLink(
        null, if (upper.startsWith("PAIR-")) input else upper
    )
    if (joinAsPair != null) return ParseResult.ValidCodeResult(JoinLinkParser.buildJoinLink(joinAsPair))

    // Bare family join code → join link of the "baby" kind.
    BackupCrypto.decodeBase32(26, input)?.let {
        // Decoding alone is not enough; the value must also yield family keys.
        if (BackupCrypto.deriveFamilyKeys(it) != null) {
            // Keeps letters, digits and hyphens only.
            val stripped = input.filter { c -> c.isLetterOrDigit() || c == '-' }
            JoinLinkParser.createJoinLink("baby", stripped)?.let { j ->
                return ParseResult.ValidCodeResult(JoinLinkParser.buildJoinLink(j))
            }
        }
    }

    // Gift codes.
    if (upper.startsWith("GIFT-") ||
        Pattern.compile("^[A-Z0-9]{8}$|^[A-Z0-9]{12}$").matcher(upper).matches() && extractRegionCode(upper) == null
    ) {
        // && binds tighter than ||, so a GIFT- prefix alone is enough; otherwise 8 or 12
        // alphanumerics with no region code.
        return ParseResult.GiftCode(upper)
    }

    // Otherwise ask what the code is for.
    extractRegionCode(input)?.let { return ParseResult.Ambiguous(it) }
    // Unknown makes the dialog show its warning.
    return ParseResult.Unknown
}
