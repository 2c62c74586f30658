/*
 * Shows a "Manage members" button that opens a dialog listing members as id and name pairs, each
 * with a Remove button except the caller's own row. Two pieces of state drive everything:
 * showMembers controls the list dialog, and memberToRemove, when set, opens a confirmation dialog
 * on top of it. Confirming calls onKick with the chosen id and then clears both states, closing
 * both dialogs.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ManageMembersButton(
    members: List<Pair<String, String>>,
    cmyId: String,
    onKick: (cmyId: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Created here and passed down, so the helper buttons change the same state that decides which
    // dialogs are drawn.
    val showMembers = remember { mutableStateOf(false) }
    // Null means no removal is pending, and a non-null pair means the confirmation dialog is open
    // for that member.
    val memberToRemove = remember { mutableStateOf<Pair<String, String>?>(null) }

    TextButton(onClick = { showMembers.value = true }, modifier = modifier) {
        Text("Manage members")
    }

    if (showMembers.value) {
        AlertDialog(
            onDismissRequest = { showMembers.value = false },
            confirmButton = { membersButton(showMembers = showMembers) },
            title = { Text("Members") },
            text = { memberList(members, cmyId, memberToRemove) },
        )
    }

    // Copying to a local gives the lambdas below a smart-cast non-null pair, so they don't re-read
    // the mutable state.
    val toRemove = memberToRemove.value
    if (toRemove != null) {
        // This dialog depends only on memberToRemove, so it is drawn alongside the member list
        // dialog rather than replacing it.
        AlertDialog(
            onDismissRequest = { memberToRemove.value = null },
            title = { removeTitle(toRemove.second)},
            confirmButton = {
                confirmRemoveButton(onKick, toRemove, memberToRemove = memberToRemove, showMembers = showMembers)
            },
            dismissButton = { dismissButton(memberToRemove = memberToRemove) },
            text = { Text("They will be removed from this group.") }
        )
    }
}

@Composable
private fun dismissButton(memberToRemove: MutableState<Pair<String, String>?>) {
    // Clears only the pending removal, so the member list stays open.
    TextButton(onClick = { memberToRemove.value = null }) { Text("Cancel") }
}

@Composable
private fun confirmRemoveButton(
    onKick: (cmyId: String) -> Unit,
    toRemove: Pair<String, String>,
    memberToRemove: MutableState<Pair<String, String>?>,
    showMembers: MutableState<Boolean>
) {
    // Passes the pair's first element, the id, then clears both states so both dialogs close after
    // the kick.
    TextButton(onClick = {
        onKick(toRemove.first)
        memberToRemove.value = null
        showMembers.value = false
    }) {
        Text(
            "Remove",
            color = MaterialTheme.colorScheme.error
        )
    }
}

@Composable
private fun membersButton(showMembers: MutableState<Boolean>) {
    // Hides only the list dialog and leaves memberToRemove as it is.
    TextButton(onClick = { showMembers.value = false }) { Text("Close") }
}

@Composable
private fun memberList(
    members: List<Pair<String, String>>,
    cmyId: String,
    memberToRemove: MutableState<Pair<String, String>?>
) {
    // Capping the height at 360dp and adding a scroll keeps long member lists inside the dialog.
    Column(
        modifier = Modifier
            .heightIn(max = 360.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        for (indexed in members.withIndex()) {
            val index = indexed.index
            val member = indexed.value
            val id = member.first
            val name = member.second
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A blank name falls back to its 1-based position, so a blank third entry reads
                // "Member 3", and the caller's own id gets " (you)" appended.
                val label = name.ifBlank { "Member ${index + 1}" } +
                        if (id == cmyId) " (you)" else ""
                Text(
                    text = label,
                    color = textPrimary,
                    fontSize = 14.sp,
                    modifier = Modifier.weight(1f)
                )
                // The caller's own row gets no Remove button, so they can't select themselves
                // here.
                if (id != cmyId) {
                    TextButton(onClick = { memberToRemove.value = Pair(id, name) }) {
                        Text(
                            "Remove",
                            color = MaterialTheme.colorScheme.error
                        )
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            text = "Removing someone also makes a new invite code, so old links stop working.",
            color = textMuted,
            fontSize = 12.sp,
            lineHeight = 16.sp
        )
    }
}

@Composable
private fun removeTitle(name: String) {
    // Receives the raw name from the pair, not the fallback label built in memberList.
    Text(text = "Remove $name?")
}
