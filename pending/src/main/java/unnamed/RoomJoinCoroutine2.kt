/*
 * Starts room syncing for the view model when a user id is present and the room code is not blank.
 * A new job starts if the code differs from the one in challengeState or no pending job is active.
 * The old job is then cancelled and challengeState is rewritten in two compare-and-set passes.
 * Finally a LaunchSyncJobs block is launched in the view model's scope and stored as pendingJob. A
 * repeat call for the same room while its job is still active changes nothing.
 */
package unnamed

import com.alvalio.app.data.AppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

class RoomJoinCoroutine2(val config: AppState, continuation: Continuation<Unit>?, val viewModel: AppViewModel, val roomCode: String) : SuspendLambda(2, continuation), TwoArgSuspendFunction {

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        return RoomJoinCoroutine2(config, completion as Continuation<Unit>, viewModel, roomCode)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val coroutine = create(p1 as CoroutineScope, p2 as Continuation<Unit>) as RoomJoinCoroutine2
        return coroutine.invokeSuspend(Unit)
    }

    public override suspend fun invokeSuspend(result: Any?) {
        if (!StringUtils.isBlank(config.firebaseUid)) {
            val model = viewModel
            val code = roomCode
            if (!StringUtils.isBlank(code)) {
                val flow: MutableStateFlow<ChurchUiState> = model.challengeState
                val job: Job? = model.pendingJob
                if (code != flow.value.roomCode || job == null || !job.isActive) {
                    model.pendingJob?.cancel()
                    var updated: ChurchUiState
                    // Each loop rereads the value and retries until compareAndSet wins. An update
                    // made by another thread between the read and the write is then rebuilt from,
                    // not overwritten.
                    do {
                        val value = flow.value
                        updated = ChurchUiState.copy(value, false, null, code, null, emptyList(), emptyList(), false, null, null, null, null, null, 8071)
                    } while (!flow.compareAndSet(value, updated))
                    do {
                        val value = flow.value
                    } while (!flow.compareAndSet(value, ChurchUiState.copy(value, false, null, null, null, null, null, false, null, null, emptyList(), emptyList(), emptyList(), 255)))
                    // The id handed to the sync job comes from the view model's uiState, not from
                    // config, which is only used for the signed-in check above.
                    val firebaseUid = model.uiState.value.firebaseUid
                    model.pendingJob = ViewModelUtils.getViewModelScope(model).launch(block = LaunchSyncJobs(null, model, code, firebaseUid))
                }
            }
        }
    }
}
