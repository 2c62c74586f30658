/*
 * Writes a backup to the chosen URI with the recovery code through CloudBackup.writeBackup. It
 * then puts a success message, or a failure message with the exception text or a fallback, into
 * the Compose state for display.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class BackupSaveJob(
    private val context: Context,
    private val uri: Uri,
    private val recoveryCode: String,
    private val statusHolder: MutableState<String?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        statusHolder.value = CloudBackup.writeBackup(context, uri, recoveryCode).fold(
            onSuccess = {
                "Backup file saved. Keep it somewhere safe, like Google Drive or your email. You'll need your recovery code to open it."
            },
            onFailure = {
                "Couldn't save the file: ${it.message ?: "unknown problem"}."
            },
        )
    }
}
