/*
 * Saves the cloud backup code under backupName and reports the result in statusState.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

class BackupRunner(
    private val context: Context,
    private val backupName: String,
    private val statusState: MutableState<String>
)
{

    suspend fun run() {
        CloudBackup.saveCloudCode(context, backupName)
                .onFailure {
                    // A failure with no message shows a fixed fallback text.
                    statusState.value = it.message ?: "Backup failed."
                }.onSuccess { statusState.value = "Backup is on." }
    }
}
