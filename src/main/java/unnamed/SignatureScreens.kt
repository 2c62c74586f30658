/*
 * Compose dialogs for adding a prayer or intention and for marking one answered, plus the confirm
 * button of a practice dialog. Each dialog keeps its typed text in remembered local state and
 * passes trimmed values to the caller's callback only on confirm. Cancel and outside taps call
 * onDismiss with nothing. isPrayer only swaps wording. The practice button moves a caller-owned
 * round counter forward until it reaches 3, then shows a button that calls onLearned instead.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// ─── Add prayer dialog ────────────────────────────────────────────────────────

@Composable
fun AddPrayerDialog(isPrayer: Boolean, onAdd: (String, String) -> Unit, onDismiss: () -> Unit) {
    // Both fields live only while this dialog stays in composition, so they start empty each time
    // it is shown again.
    var description by remember { mutableStateOf("") }
    var forWhom by remember { mutableStateOf("") }

    // isPrayer changes labels only; the callbacks and validation are the same for both modes.
    val textLabel = if (isPrayer) "What are you praying for?" else "What do you want to work toward?"
    val titleLabel = if (isPrayer) "New prayer request" else "New intention"

    // The two positional colors are the focused and unfocused text colors; one colors object is
    // shared by both fields so they match.
    val fieldColors = OutlinedTextFieldDefaults.colors(
        AppColors.textPrimary, AppColors.textPrimary,
        cursorColor = AppColors.sapphire,
        focusedBorderColor = AppColors.cobalt,
        unfocusedBorderColor = AppColors.NeutralOverlay(0.15f),
    )

    // Confirm sends (forWhom, description) in that order, both trimmed. It is disabled while
    // description is blank, so "   " cannot be added, but forWhom may arrive as an empty string.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = { onAdd(forWhom.trim(), description.trim()) },
                enabled = !description.isBlank(),
            ) { Text("Add  +5") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancel") }
        },
        title = {
            Text(titleLabel, color = AppColors.textPrimary)
        },
        text = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Single-line field for the optional recipient; nothing checks its content.
                OutlinedTextField(
                    value = forWhom,
                    onValueChange = { forWhom = it },
                    label = { Text("For (optional)") },
                    singleLine = true,
                    colors = fieldColors,
                    modifier = Modifier.fillMaxWidth(),
                )
                Spacer(modifier = Modifier.height(10.dp))
                // The description field is the only input that controls whether confirm is
                // enabled.
                OutlinedTextField(
                    value = description,
                    onValueChange = { description = it },
                    label = { Text(textLabel, color = AppColors.textMuted) },
                    minLines = 3,
                    colors = fieldColors,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        },
        containerColor = AppColors.solidSurface,
    )
}

// ─── Answered testimony dialog ────────────────────────────────────────────────

@Composable
fun AnsweredTestimonyDialog(
    isPrayer: Boolean,
    testimony: String,
    onAnswerChange: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    // remember has no key, so answerText takes testimony only on first composition, and later
    // changes to the parameter are not picked up.
    var answerText by remember { mutableStateOf(testimony) }

    // Unlike the add dialog, confirm is never disabled, so a blank testimony can be submitted as
    // an empty string after trimming.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = { onAnswerChange(answerText.trim()) },
            ) {
                Text(
                    if (isPrayer) "Mark answered · +25" else "Mark achieved · +25",
                    color = AppColors.goldText,
                    fontWeight = FontWeight.Bold,
                )
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancel") }
        },
        title = {
            Text(
                if (isPrayer) "Prayer answered! 🙌" else "Intention achieved! 🏆",
                color = AppColors.textPrimary,
            )
        },
        text = {
            OutlinedTextField(
                value = answerText,
                onValueChange = { answerText = it },
                label = { Text("Answered testimony") },
                minLines = 3,
                modifier = Modifier.fillMaxWidth(),
            )
        },
        containerColor = AppColors.solidSurface,
    )
}

/** The practice dialog's confirm button: the next round, or after the last round the learned action. */
@Composable
fun practiceDialogFields(onLearned: () -> Unit, roundState: MutableState<Int>, revealState: MutableState<Boolean>): Any {
    // Delegating through the caller's MutableState objects writes the changes back to state the
    // caller owns, so the round survives recomposition and the caller sees it.
    var round by roundState
    var interactionSource by revealState
    // Starting from 0, three clicks take round to 3, and then this branch switches to the
    // onLearned button.
    if (round < 3) {
        TextButton(
            {
                round = round + 1
                // Resets the reveal flag so each new round begins unrevealed.
                interactionSource = false
            }, content = SignatureScreenLambdas.nextRoundLambda
        )
    } else {
        TextButton(
            {onLearned.invoke()}, content = SignatureScreenLambdas.knowItLambda
        )
    }
    return Unit
}
