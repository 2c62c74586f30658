/*
 * Restores the snapshot from cloud backup, telling it whether no image URI is set; success sets
 * only the success flag, and failure sets the error text and clears loading.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** Restores the backup in [snapshot], then reports success or the error. */
suspend fun RestoreSavedState(
    phrase: Context,
    snapshot: SnapshotResult,
    jsonKey: String,
    imageUri: State<Uri?>,
    successState: MutableState<Boolean>,
    errorText: MutableState<String>,
    loadingState: MutableState<Boolean>
) {
  // getOrThrow turns a failed Result into an exception so that runCatching catches it.
  runCatching { CloudBackup.restoreBackup(phrase, snapshot.snapshot, jsonKey, imageUri.value == null).getOrThrow() }
      .onSuccess { successState.value = true }
      .onFailure {
        errorText.value = "Restoring failed: ${it.message ?: "unknown problem"}."
        loadingState.value = false
      }
}
