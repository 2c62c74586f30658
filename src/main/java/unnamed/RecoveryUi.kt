/*
 * Builds the Compose screens for turning on, using and turning off email-based backup recovery,
 * all driven by calls into RecoveryUiApi. RecoveryCard shows a state snapshot from loadState and
 * either offers setup, which opens EnrollDialog, or offers turn-off through a confirmation
 * AlertDialog. EnrollDialog runs requestCode and then confirm. RecoveryRestoreDialog stands alone
 * and runs requestCode and then emergencyRestore, passing the returned blob to its caller. Each
 * screen keeps a working flag that is set before a coroutine call starts and makes repeat taps
 * return early, plus a message string shown under the content.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.launch

// "Can't remember a code?" recovery card. Recovery is opt-in: the user adds a
// recovery email, confirms it with an emailed code, and can later restore the
// backup on a new phone with that email.

// Colors used by the recovery card and dialogs.
private val accentColor  = Color(0xFF10B981) // pills and bullets
private val warningColor = Color(0xFFEF4444) // error text and the turn-off pill

/**
 * Treats recovery as on only when the snapshot has a non-null email and enabled is true; any other
 * combination, such as an email with enabled false, shows the setup view.
 */
@Composable
fun RecoveryCard() {
    val context = LocalContext.current
    // remember runs loadState only on the first composition, so the card does not see later
    // changes on its own; the enroll-dismiss and disable-success paths below reassign it.
    val state = remember { mutableStateOf(RecoveryUiApi.loadState(context)) }
    val showEnroll = remember { mutableStateOf(false) }
    val showDisable = remember { mutableStateOf(false) }
    val working = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()

    if (showEnroll.value) {
        // The snapshot is reloaded on every dismissal, whether from Done, Cancel or an outside
        // tap, because a successful confirm inside the dialog may have changed what loadState
        // returns.
        EnrollDialog(onDismiss = {
            showEnroll.value = false
            state.value = RecoveryUiApi.loadState(context)
        })
    }
    if (showDisable.value) {
        AlertDialog(
            onDismissRequest = { showDisable.value = false },
            title = { Text("Turn off email recovery?") },
            text = { Text("Your backup will go back to being able to be opened only by your recovery code. You'll stop getting recovery emails.") },
            confirmButton = {
                TextButton(onClick = {
                    if (working.value) return@TextButton
                    working.value = true
                    message.value = ""
                    scope.launch {
                        // Guarded by working, so a second tap on Turn off while the call is
                        // running does nothing. On Ok the dialog closes and the reloaded snapshot
                        // flips the card to the setup view; on Error the dialog stays open and
                        // only the message is set.
                        when (val r = RecoveryUiApi.disable(context)) {
                            is RecoveryUiApi.Result.Ok -> {
                                message.value = "Email recovery turned off."
                                showDisable.value = false
                                state.value = RecoveryUiApi.loadState(context)
                            }
                            is RecoveryUiApi.Result.Error -> message.value = r.message
                        }
                        // Cleared after the when, so both the Ok and Error outcomes re-enable the
                        // buttons.
                        working.value = false
                    }
                }) { Text("Turn off") }
            },
            dismissButton = {
                TextButton(onClick = { showDisable.value = false }) { Text("Cancel") }
            },
        )
    }

    CareCard {
        // Read once per composition so the title and the branch below agree on the same snapshot.
        val s = state.value
        CareTitle(if (s.email != null && s.enabled) "Email recovery is on" else "Can't remember a code? Let us help")
        Spacer(Modifier.height(6.dp))

        if (s.email != null && s.enabled) {
            Text(
                "If you lose this phone and your recovery code, enter ${s.email} on a new phone and we'll help you restore.",
                color = textPrimary, fontSize = 14.sp, lineHeight = 19.sp,
            )
            Text(
                "Turning this on means Trailmate can open your backup. That's how we can restore it for you.",
                color = textMuted, fontSize = 12.sp, lineHeight = 16.sp,
                modifier = Modifier.padding(top = 6.dp),
            )
            Spacer(Modifier.height(10.dp))
            // The label switches to Working… while disable is in flight, and the click lambda
            // ignores taps in that state instead of reopening the confirmation.
            CarePill(
                if (working.value) "Working…" else "Turn off",
                warningColor, Modifier.fillMaxWidth(),
            ) { if (!working.value) showDisable.value = true }
        } else {
            CareBullets(listOf(
                "Give us an email. If you ever lose your phone and your code, we can restore your backup for you.",
                "This is the one case where Trailmate can open your backup — needed so we can hand it back to you.",
                "Leave it off to keep the strongest privacy: then only your recovery code can ever open your backup.",
            ), "•", accentColor)
            Spacer(Modifier.height(10.dp))
            CarePill("Set up email recovery", accentColor, Modifier.fillMaxWidth(), true) { showEnroll.value = true }
        }

        // This message carries both the success text and disable errors. It is drawn in
        // textSecondary, not warningColor, and is cleared at the start of each disable attempt.
        if (message.value.isNotBlank()) {
            Text(message.value, color = textSecondary, fontSize = 12.sp,
                modifier = Modifier.padding(top = 8.dp))
        }
    }
}

// Restores the backup with the recovery email: the user enters the email, gets a
// one-time code, and the restored result is handed to onRestore.
@Composable
fun RecoveryRestoreDialog(onDismiss: () -> Unit, onRestore: (String) -> Unit) {
    val scope = rememberCoroutineScope()
    val email = remember { mutableStateOf("") }
    val code = remember { mutableStateOf("") }
    val codeSent = remember { mutableStateOf(false) }
    val working = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf("") }

    // Back presses and outside taps are ignored while a request is running, so the dialog cannot
    // close mid-call.
    Dialog(
        onDismissRequest = { if (!working.value) onDismiss() },
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        // The first 20dp padding keeps a margin from the screen edge before the 520dp cap and
        // rounded background apply. The second 20dp insets the content. Turning off
        // usePlatformDefaultWidth lets these modifiers set the width.
        Column(
            Modifier.padding(20.dp).widthIn(max = 520.dp).fillMaxWidth()
                .clip(RoundedCornerShape(20.dp))
                .background(solidSurface)
                .padding(20.dp),
        ) {
            Text("Restore with email", color = textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(10.dp))
            // codeSent selects the step. Nothing in this dialog sets it back to false, so after a
            // code is sent the email step returns only if the dialog is recreated.
            if (!codeSent.value) {
                Text("Enter the email you set up for recovery. We'll send a one-time code.",
                    color = textSecondary, fontSize = 13.sp, lineHeight = 18.sp)
                Spacer(Modifier.height(10.dp))
                OutlinedTextField(
                    value = email.value, onValueChange = { email.value = it; message.value = "" },
                    label = { Text("you@example.com") },
                    singleLine = true, modifier = Modifier.fillMaxWidth(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                )
                Spacer(Modifier.height(12.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                    CarePill("Cancel", accentColor, Modifier.weight(1f)) { if (!working.value) onDismiss() }
                    CarePill(if (working.value) "Sending…" else "Send code", accentColor, Modifier.weight(1f), true) {
                        if (working.value) return@CarePill
                        working.value = true; message.value = ""
                        scope.launch {
                            when (val r = RecoveryUiApi.requestCode(email.value.trim())) {
                                is RecoveryUiApi.Result.Ok -> { codeSent.value = true; working.value = false }
                                is RecoveryUiApi.Result.Error -> { message.value = r.message; working.value = false }
                            }
                        }
                    }
                }
            } else {
                // The text admits no code may arrive for an unenrolled email, so a successful
                // requestCode does not confirm enrollment.
                Text("Enter the 6-digit code we emailed to ${email.value.trim()}. If this email isn't set up for recovery, no code will arrive.",
                    color = textSecondary, fontSize = 13.sp, lineHeight = 18.sp)
                Spacer(Modifier.height(10.dp))
                OutlinedTextField(
                    value = code.value, onValueChange = { code.value = it.filter(Char::isDigit).take(6); message.value = "" },
                    label = { Text("6-digit code") },
                    singleLine = true, modifier = Modifier.fillMaxWidth(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                )
                Spacer(Modifier.height(12.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                    CarePill("Cancel", accentColor, Modifier.weight(1f)) { if (!working.value) onDismiss() }
                    CarePill(if (working.value) "Checking…" else "Restore", accentColor, Modifier.weight(1f), true) {
                        if (working.value) return@CarePill
                        working.value = true; message.value = ""
                        scope.launch {
                            // On Ok the blob goes straight to onRestore. Only the Error branch
                            // clears working, so after a restore the buttons stay in the Checking…
                            // state.
                            when (val r = RecoveryUiApi.emergencyRestore(email.value.trim(), code.value)) {
                                is RecoveryUiApi.Result.Ok -> onRestore(r.blob)
                                is RecoveryUiApi.Result.Error -> { message.value = r.message; working.value = false }
                            }
                        }
                    }
                }
            }
            // Errors from either step share this slot and use warningColor.
            if (message.value.isNotBlank()) {
                Text(message.value, color = warningColor, fontSize = 12.sp, lineHeight = 16.sp,
                    modifier = Modifier.padding(top = 8.dp))
            }
        }
    }
}

// Two-step enrollment: enter an email (we verify it by mailing a code),
// then enter that code.
@Composable
private fun EnrollDialog(onDismiss: () -> Unit) {
    // Unlike RecoveryRestoreDialog, this dialog reads the context because confirm takes it.
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val email = remember { mutableStateOf("") }
    val code = remember { mutableStateOf("") }
    val codeSent = remember { mutableStateOf(false) }
    // done marks a successful confirm and is only ever set to true, so once reached the success
    // view stays until the dialog closes.
    val done = remember { mutableStateOf(false) }
    val working = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf("") }

    Dialog(
        onDismissRequest = { if (!working.value) onDismiss() },
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        Column(
            Modifier.padding(20.dp).widthIn(max = 520.dp).fillMaxWidth()
                .clip(RoundedCornerShape(20.dp))
                .background(solidSurface)
                .padding(20.dp),
        ) {
            Text("Email recovery", color = textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(10.dp))
            // Checked before codeSent, so the success view wins even though codeSent is still true
            // after confirm.
            if (done.value) {
                Text("Email recovery is on. If you lose your phone and your code, enter this email on a new phone to restore.",
                    color = textPrimary, fontSize = 14.sp, lineHeight = 19.sp)
                Spacer(Modifier.height(14.dp))
                // Done goes through onDismiss, which in RecoveryCard reloads the snapshot so the
                // card shows the "on" view.
                CarePill("Done", accentColor, Modifier.fillMaxWidth(), true) { onDismiss() }
            } else if (!codeSent.value) {
                Text("Enter an email you'll keep. We'll send a code to confirm it's yours.",
                    color = textSecondary, fontSize = 13.sp, lineHeight = 18.sp)
                Spacer(Modifier.height(10.dp))
                OutlinedTextField(
                    value = email.value, onValueChange = { email.value = it; message.value = "" },
                    label = { Text("you@example.com") },
                    singleLine = true, modifier = Modifier.fillMaxWidth(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                )
                Spacer(Modifier.height(12.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                    CarePill("Cancel", accentColor, Modifier.weight(1f)) { if (!working.value) onDismiss() }
                    CarePill(if (working.value) "Sending…" else "Send code", accentColor, Modifier.weight(1f), true) {
                        // Same re-entry guard as in the restore dialog: working is set before
                        // launching, and each result branch clears it.
                        if (working.value) return@CarePill
                        working.value = true; message.value = ""
                        scope.launch {
                            // Uses the same requestCode call as restore; only the following step
                            // differs, with confirm here and emergencyRestore there.
                            when (val r = RecoveryUiApi.requestCode(email.value.trim())) {
                                is RecoveryUiApi.Result.Ok -> { codeSent.value = true; working.value = false }
                                is RecoveryUiApi.Result.Error -> { message.value = r.message; working.value = false }
                            }
                        }
                    }
                }
            } else {
                Text("Enter the 6-digit code we emailed to ${email.value.trim()}.",
                    color = textSecondary, fontSize = 13.sp, lineHeight = 18.sp)
                Spacer(Modifier.height(10.dp))
                OutlinedTextField(
                    value = code.value, onValueChange = { code.value = it.filter(Char::isDigit).take(6); message.value = "" },
                    label = { Text("6-digit code") },
                    singleLine = true, modifier = Modifier.fillMaxWidth(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                )
                Spacer(Modifier.height(12.dp))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                    CarePill("Cancel", accentColor, Modifier.weight(1f)) { if (!working.value) onDismiss() }
                    CarePill(if (working.value) "Checking…" else "Confirm", accentColor, Modifier.weight(1f), true) {
                        if (working.value) return@CarePill
                        working.value = true; message.value = ""
                        scope.launch {
                            // On Ok the dialog moves to the done view instead of closing, so the
                            // user sees the result before dismissing. On Error the code step stays
                            // with the message shown below.
                            when (val r = RecoveryUiApi.confirm(context, email.value.trim(), code.value)) {
                                is RecoveryUiApi.Result.Ok -> { done.value = true; working.value = false }
                                is RecoveryUiApi.Result.Error -> { message.value = r.message; working.value = false }
                            }
                        }
                    }
                }
            }
            // Shows requestCode and confirm errors in warningColor. Typing in either field clears
            // it.
            if (message.value.isNotBlank()) {
                Text(message.value, color = warningColor, fontSize = 12.sp, lineHeight = 16.sp,
                    modifier = Modifier.padding(top = 8.dp))
            }
        }
    }
}
