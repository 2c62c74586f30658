/*
 * Clears the walk cache and writes the outcome into the given state, using the exception message
 * on failure, else a fallback.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

suspend fun backupToggleJob(context: Context, messageState: MutableState<String>) {
    val result = CloudBackup.clearWalkCache(context)
    messageState.value = result.fold(
        onSuccess = { "Backup is off and deleted." },
        onFailure = { it.message ?: "Couldn't turn it off. Try again." }
    )
}
