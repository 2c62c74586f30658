/*
 * Joins a room through RoomManager and always clears pending. A null result calls onEmpty;
 * otherwise the returned text goes into error.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

suspend fun preferenceLoader(
    context: Context,
    sw: LiveGroup,
    key: String,
    onEmpty: () -> Unit,
    pending: MutableState<String?>,
    error: MutableState<String?>
) {
    val err = RoomManager.joinRoom(context, sw, key)
    pending.value = null
    if (err == null) onEmpty() else error.value = err
}
