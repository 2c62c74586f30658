/*
 * Compose dialogs for reporting content and for managing hidden people. AiReportLink keeps an open
 * flag and shows ReportDialog, routing the send to the view model. ReportDialog collects a reason,
 * optional details and, for person reports, a hide choice, then calls onSend. That callback's
 * result switches the dialog to a sent view or shows an error. reportSendButton reads the same
 * sent and sending state objects that ReportDialog owns, so Cancel stays in step with the send.
 * HiddenPeopleDialog lists a key-to-name map and reports the chosen key back through onUnhide.
 */
@file:JvmName("ReportDialogs")

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alvalio.app.data.AppViewModel

/** A small "Report" link beside one AI reply. Opens a [ReportDialog] for the
 *  reply; the reader's question before it goes along when it isn't blank. */
@Composable
fun AiReportLink(
    model: AppViewModel,
    reply: String,
    question: String = "",
    modifier: Modifier = Modifier,
) {
    // rememberSaveable keeps each link's open flag across recreation, so a dialog that was open
    // comes back open.
    var open by rememberSaveable { mutableStateOf(false) }
    TextButton(
        onClick = { open = true },
        modifier = modifier.heightIn(min = 36.dp),
        contentPadding = PaddingValues(horizontal = 6.dp, vertical = 0.dp),
    ) { Text("⚑ Report", fontSize = 11.sp, color = HolyTheme.textSubtle) }
    if (open) {
        // With question "Why?" the text reads "This reply and the question before it go to…". With
        // a blank or whitespace-only question it reads "This reply goes to…".
        val body = "This reply" +
            (if (question.isNotBlank()) " and the question before it go" else " goes") +
            " to the Pathlight team so we can fix what the AI says. Nothing else from this phone is sent."
        // hiddenName is null, so no hide checkbox appears and the hide flag passed to onSend is
        // ignored. reportAiReply gets onResult, and its error-or-null decides whether the dialog
        // shows Thanks or an error.
        ReportDialog(
            title = "Report what the AI wrote",
            body = body,
            hiddenName = null,
            onDismiss = { open = false },
            onSend = { reason, details, _, onResult ->
                model.reportAiReply(reply, question, reason, details, onResult)
            },
        )
    }
}

/** Manage hidden people — reachable from Profile. Each row can be undone;
 *  the hidden person is never told. */
@Composable
fun HiddenPeopleDialog(
    map: Map<String, String>,
    onUnhide: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text("Close") } },
        title = { Text("Hidden people") },
        text = {
            Column(
                modifier = Modifier.heightIn(max = 420.dp).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                // An empty map shows only the placeholder, because forEach below then draws no
                // rows. A non-empty map shows the explanation above the rows.
                if (map.isEmpty()) Text(
                    "You haven't hidden anyone.",
                    fontSize = 14.sp, color = HolyTheme.textMuted,
                )
                else Text(
                    "Their posts, comments and reading notes don't show on this phone. They aren't told.",
                    fontSize = 12.sp, lineHeight = 17.sp, color = HolyTheme.textMuted,
                )
                // The key is what onUnhide receives, and the name is only displayed. Two keys with
                // the same name still give two separate rows.
                map.forEach { (key, name) ->
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        // weight(1f) gives the name all the leftover width, which keeps the button
                        // at the right edge.
                        Text(name, fontSize = 14.sp, color = HolyTheme.textPrimary,
                            modifier = Modifier.weight(1f))
                        // Only the key is reported. The row disappears only if the caller removes
                        // that entry from the map it passes in.
                        TextButton(onClick = { onUnhide(key) }) { Text("Show again") }
                    }
                }
            }
        },
        containerColor = HolyTheme.solidSurface,
    )
}

/** Report dialog: pick a reason, add optional details and, when [hiddenName]
 *  is set, optionally hide what that person posts. */
@Composable
fun ReportDialog(
    title: String,
    body: String,
    /** Set when the report is about a person: offers "Also hide what they post". */
    hiddenName: String?,
    onDismiss: () -> Unit,
    /** Sends the report; calls back with an error message, or null once sent. */
    onSend: (ReportReason, details: String, hide: Boolean, onResult: (error: String?) -> Unit) -> Unit,
) {
    // null means no reason is picked yet. The Send button stays disabled until this is non-null,
    // which is what makes reason!! hold when Send is tapped.
    var reason by rememberSaveable { mutableStateOf<ReportReason?>(null) }
    var alsoHide by rememberSaveable { mutableStateOf(false) }
    var details by rememberSaveable { mutableStateOf("") }
    // Cleared at the start of each send and set only when onSend reports an error.
    var sendError by rememberSaveable { mutableStateOf<String?>(null) }
    // Kept as MutableState objects rather than only delegated, so the same objects can go to
    // reportSendButton. Writes here then recompose the Cancel button too.
    val sendingState = rememberSaveable { mutableStateOf(false) }
    var sending by sendingState
    val sentState = rememberSaveable { mutableStateOf(false) }
    var sent by sentState
    // Back presses and outside taps are ignored while a send is in flight, so the dialog stays up
    // until onResult arrives.
    AlertDialog(
        onDismissRequest = { if (!sending) onDismiss() },
        containerColor = HolyTheme.solidSurface,
        title = { Text(if (sent) "Thanks for telling us" else title, color = HolyTheme.textPrimary) },
        text = {
            if (sent) {
                // The hide sentence is added only when a person was named and the box was ticked.
                // The AI reply report never shows it.
                Text(
                    "The Pathlight team will look at it. The person isn't told who reported them." +
                        (if (alsoHide && hiddenName != null)
                            " You won't see what $hiddenName posts anymore; Profile → Hidden people brings them back."
                        else ""),
                    fontSize = 14.sp, lineHeight = 20.sp, color = HolyTheme.textSecondary,
                )
            } else {
                Column(
                    verticalArrangement = Arrangement.Top,
                    modifier = Modifier.heightIn(max = 460.dp).verticalScroll(rememberScrollState()),
                ) {
                    Text("What's wrong with it?", fontSize = 13.sp, color = HolyTheme.textSecondary)
                    Spacer(Modifier.height(4.dp))
                    // Builds one row per enum entry, in declaration order. The whole 44dp row is
                    // the tap target, and it locks while sending.
                    ReportReason.entries.forEach { r ->
                        Row(
                            Modifier.fillMaxWidth().heightIn(min = 44.dp)
                                .selectable(selected = reason == r, enabled = !sending, role = Role.RadioButton) { reason = r },
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // onClick is null so taps go only to the row's selectable modifier,
                            // not to the button as well.
                            RadioButton(selected = reason == r, onClick = null)
                            Spacer(Modifier.width(8.dp))
                            Text(r.label, fontSize = 14.sp, color = HolyTheme.textPrimary)
                        }
                    }
                    Spacer(Modifier.height(6.dp))
                    OutlinedTextField(
                        value = details, onValueChange = { details = it },
                        label = { Text("Anything to add? (optional)") },
                        enabled = !sending,
                        minLines = 2,
                        modifier = Modifier.fillMaxWidth(),
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedTextColor = HolyTheme.textPrimary,
                            unfocusedTextColor = HolyTheme.textPrimary,
                            focusedBorderColor = HolyTheme.focusBorder,
                            unfocusedBorderColor = HolyTheme.NeutralOverlay(0.2f),
                        ),
                    )
                    // The hide option appears only for reports about a person.
                    if (hiddenName != null) {
                        Row(
                            Modifier.fillMaxWidth().padding(top = 4.dp).heightIn(min = 44.dp)
                                .toggleable(value = alsoHide, enabled = !sending, role = Role.Checkbox) { alsoHide = it },
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // onCheckedChange is null for the same reason as the radio button: the
                            // row's toggleable handles the tap.
                            Checkbox(checked = alsoHide, onCheckedChange = null)
                            Spacer(Modifier.width(8.dp))
                            Text("Also hide what $hiddenName posts", fontSize = 14.sp, color = HolyTheme.textPrimary)
                        }
                    }
                    Spacer(Modifier.height(6.dp))
                    Text(body, fontSize = 11.sp, lineHeight = 15.sp, color = HolyTheme.textSubtle)
                    // Error from the last send attempt; the dialog stays open with its inputs kept.
                    sendError?.let {
                        Spacer(Modifier.height(6.dp))
                        Text(it, fontSize = 13.sp, color = HolyTheme.warning)
                    }
                }
            }
        },
        confirmButton = {
            if (sent) TextButton(onClick = onDismiss) { Text("Done") }
            else TextButton(
                onClick = {
                    sending = true
                    sendError = null
                    onSend(reason!!, details, alsoHide) { error ->
                        sending = false
                        // On success, sent switches the title, text and confirm button to the
                        // Thanks view and hides Cancel. On error, the message shows and reason,
                        // details and alsoHide are kept for a retry. Either way, clearing sending
                        // re-enables the inputs.
                        if (error == null) sent = true else sendError = error
                    }
                },
                // Disabled until a reason is picked and never during an in-flight send.
                enabled = reason != null && !sending,
            ) {
                // The label colour uses the same condition as enabled, so the text dims whenever
                // the button is off.
                Text(
                    if (sending) "Sending…" else "Send report",
                    color = if (reason != null && !sending) HolyTheme.textPrimary else HolyTheme.textSubtle,
                )
            }
        },
        dismissButton = { reportSendButton(onDismiss, sentState, sendingState) },
    )
}

/** The report dialog's Cancel, shown until the report is sent and off while it sends. */
@Composable
fun reportSendButton(onDismiss: () -> Unit, sentState: MutableState<Boolean>, sendingState: MutableState<Boolean>): Any {
    // These reads go through the dialog's own state objects, so this button recomposes whenever
    // the dialog sets sent or sending.
    val sent by sentState
    val sending by sendingState
    // Once sent is true no dismiss button is drawn, which leaves Done as the only way to close.
    // While sending, Cancel is shown but disabled.
    if (!sent) TextButton(onClick = onDismiss, enabled = !sending) { Text("Cancel") }
    return Unit
}
