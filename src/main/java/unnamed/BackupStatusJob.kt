/*
 * Backs up to the cloud for one account and reports the outcome as status text in Compose state.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

private suspend fun backupNow(context: Context, accountName: String, statusState: MutableState<String>) {
        val result = CloudBackup.saveCloudCode(context, accountName)
        // Failure shows the error's message, or a fallback text when that message is null.
        statusState.value = result.fold(
            onSuccess = { "Backed up. AlvaLio will keep your backup up to date every day." },
            onFailure = { it.message ?: "Backup failed." },
        )
    }
