/*
 * Runs a room creation as a coroutine body. It reads the current name, room type and public flag
 * from Compose state and passes them, with the group and start time, to
 * LiveRoomRepository.createRoom. The returned status goes either to one of three callbacks or into
 * the message and exists states. The loading flag is cleared after whichever branch of the when
 * ran.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class CreateRoomCoroutine(
    val context: Context,
    val group: LiveGroup,
    val startTime: Long,
    val onCreated: () -> Unit,
    val onDuplicate: () -> Unit,
    val onError: () -> Unit,
    val nameState: MutableState<String>,
    val roomTypeState: MutableState<RoomType>,
    val publicState: MutableState<Boolean>,
    val messageState: MutableState<String?>,
    val existsState: MutableState<Boolean>,
    val loadingState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = LiveRoomRepository.createRoom(
            context,
            group,
            nameState.value,
            roomTypeState.value,
            startTime,
            publicState.value,
        )
        when (result) {
            RoomStatus.RoomCreatedResult -> onCreated()
            RoomStatus.RoomExistsResult -> onDuplicate()
            RoomStatus.RoomLockedResult -> onError()
            is LiveRoomExists -> {
                messageState.value = "A room is already live here. Join it from the card, or schedule this one."
                existsState.value = true
            }
            is FailureResult -> messageState.value = result.message
        }
        loadingState.value = false
    }
}
