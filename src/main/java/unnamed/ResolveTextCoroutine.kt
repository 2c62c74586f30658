/*
 * Starts or joins a room for request and key, depending on preferLocal, then publishes the
 * returned text and ends loading.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

suspend fun resolveText(
    preferLocal: Boolean,
    context: Context,
    request: LiveGroup,
    key: String,
    textState: MutableState<String?>,
    loadingState: MutableState<Boolean>
) {
    val result = if (preferLocal) {
        RoomManager.startRoom(context, request, key)
    } else {
        RoomManager.joinRoom(context, request, key)
    }
    // The text is written before loading is cleared, so a reader that sees loading false also sees
    // the result.
    textState.value = result
    loadingState.value = false
}
