// SignatureScreens.2.kt's AnsweredTestimonyDialog(AppState.Prayer?, ...), moved line for line out of it: no file calls it and AppState.Prayer is declared by no file, so it can't compile.
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// ═══════════════════════════════════════════════════════════════════════════════
//  Answered Testimony dialog
// ═══════════════════════════════════════════════════════════════════════════════

@Composable
fun AnsweredTestimonyDialog(
    target: AppState.Prayer?,
    onDismiss: () -> Unit,
    onSubmit: (AppState.Prayer?, String) -> Unit,
) {
    // Returning early drops the remembered note, so each newly shown dialog starts with an empty
    // field.
    if (target == null) return
    var note by remember { mutableStateOf("") }
    val isGolden = target.golden

    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Text(
                if (isGolden) "✨ Record this golden moment"
                else "✝️ Tell us how God answered prayer",
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                color = TextPrimary
            )
        },
        text = {
            Column {
                Text("“${target.text}”", fontSize = 13.sp, fontStyle = FontStyle.Italic, color = TextMuted, lineHeight = 18.sp)
                Spacer(Modifier.height(12.dp))
                Text("What happened? (optional, but worth keeping)", fontSize = 12.sp, color = TextMuted)
                Spacer(Modifier.height(6.dp))
                // The note is trimmed on submit and may be empty, since it is optional.
                OutlinedTextField(
                    value = note,
                    onValueChange = { note = it },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { Text(if (isGolden) "Got the job offer…" else "Walked every day for a month…", fontSize = 12.sp, color = TextMuted) },
                    minLines = 2,
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = TextPrimary, unfocusedTextColor = TextPrimary,
                        focusedBorderColor = GreenCheck,
                        unfocusedBorderColor = NeutralOverlay(0.15f)
                    )
                )
            }
        },
        confirmButton = {
            TextButton(onClick = { onSubmit(target, note.trim()) }) {
                Text(
                    if (isGolden) "Record Golden Moment ✨" else "Share Answered Testimony ✝️",
                    fontWeight = FontWeight.Bold,
                    color = if (isGolden) Gold else GreenCheck
                )
            }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel", color = TextMuted) } },
        containerColor = CardBg,
        shape = RoundedCornerShape(12.dp)
    )
}
