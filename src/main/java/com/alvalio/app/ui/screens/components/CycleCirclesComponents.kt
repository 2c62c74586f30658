// The shared group components as CycleCirclesScreen names them (com.alvalio.app.ui.screens.components.X), pointed at the app's own composables in package unnamed.
package com.alvalio.app.ui.screens.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import unnamed.ReportReason

/** The invite code with its QR and share buttons (unnamed.InviteCodeRow). */
@Composable
fun InviteCodeRow(code: String, label: String) = unnamed.InviteCodeRow(code, label = label)

/** The moderator's member list with removal (unnamed.ManageMembersButton); myUid is the user's own uid. */
@Composable
fun ManageMembersButton(members: List<Pair<String, String>>, myUid: String, onRemove: (String) -> Unit, modifier: Modifier = Modifier) =
    unnamed.ManageMembersButton(members, myUid, onRemove, modifier)

/** What the report dialog sends: the reason, the details typed, "also hide them", and where the result goes (null once sent, else the error). */
class ReportRequest(val reason: ReportReason, val details: String, val hide: Boolean, val onResult: (String?) -> Unit)

/** The report dialog (unnamed.ReportDialog), its send handed over as one ReportRequest. */
@Composable
fun ReportDialog(title: String, body: String, hiddenName: String?, onDismiss: () -> Unit, onSend: (ReportRequest) -> Unit) =
    unnamed.ReportDialog(title, body, hiddenName, onDismiss) { reason, details, hide, onResult ->
        onSend(ReportRequest(reason, details, hide, onResult))
    }

/** The dialog that names a new group (unnamed.CreateNamedGroupDialog). */
@Composable
fun CreateNamedGroupDialog(title: String, nameLabel: String, namePlaceholder: String, onConfirm: (String) -> Unit, onDismiss: () -> Unit) =
    unnamed.CreateNamedGroupDialog(title, nameLabel, namePlaceholder, onConfirm, onDismiss)

/** The join-by-invite-code dialog with its QR scanner (unnamed.JoinByCodeDialog). */
@Composable
fun JoinByCodeDialog(title: String, onJoin: (String) -> Unit, onDismiss: () -> Unit) =
    unnamed.JoinByCodeDialog(title, onJoin, onDismiss)
