/*
 * Restores an account from the file path and shows any failure's message, or the fallback text
 * when that message is null. It clears isRunning for both success and failure results.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class BackupCoroutine(
    val context: Context,
    val filePath: String,
    val errorMessage: MutableState<String?>,
    val isRunning: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val value = AccountVault.restoreAccount(context, filePath)
        value.exceptionOrNull()?.let {
            errorMessage.value = it.message ?: "Backup failed. Try again."
        }
        isRunning.value = false
    }
}
