/*
 * Holds two Compose mutable states, lastMessage and lastError, both starting null.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

/** Process-wide UI state holders. */
object SharedUiState {
    val lastMessage = mutableStateOf<String?>(null)
    val lastError = mutableStateOf<String?>(null)
}
