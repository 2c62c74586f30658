/*
 * Runs a cloud backup and writes its outcome as text into statusState.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

suspend fun backupCoroutine2(
    context: Context,
    statusState: MutableState<String>,
) {
    val result = CloudBackup.runBackup(context)
    // Falls back to a generic message when there is no exception or its message is null.
    val failureMessage = result.exceptionOrNull()?.message ?: "Backup failed."
    statusState.value = when {
        result.isSuccess -> "Backed up."
        else -> failureMessage
    }
}
