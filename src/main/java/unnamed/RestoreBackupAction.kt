package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

/**
 * Restores the backup snapshot; on failure shows an error message and clears the busy flag.
 */
private suspend fun restoreBackupAction(
    context: Context,
    request: SnapshotRestore,
    successVisible: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    busy: MutableState<Boolean>
) = runCatching {
    CloudBackup.restoreBackup(
        context = context,
        backup = request.snapshot,
        source = request.code,
        replace = true
    ).getOrThrow()
}.onSuccess {
    // Busy is left set after success; only the failure path clears it.
    successVisible.value = true
}.onFailure {
    errorMessage.value = "Restoring failed. Try again."
    busy.value = false
}
