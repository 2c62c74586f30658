package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject
import kotlin.coroutines.Continuation

class HandRaiseCoroutine(val payload: JSONObject, val raised: Boolean, continuation: Continuation<Unit>?) : SuspendLambda(2, continuation), TwoArgSuspendFunction {

    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        val coroutine = HandRaiseCoroutine(payload, raised, completion as Continuation<Unit>)
        coroutine.scope = value
        return coroutine
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<Unit>) as HandRaiseCoroutine).invokeSuspend(Unit)
    }

    public override suspend fun invokeSuspend(result: Any?) {
        // The notice is passed only when raising the hand. Lowering passes null.
        val notice: String? = if (raised) "Your hand is up. The host will see it." else null
        val ok = RoomManager.instance.runRoomAction(payload, notice)
        // On failure, isHandRaised is set to the opposite of the requested value.
        if (!ok) {
            val state: MutableStateFlow<RoomState> = RoomManager.uiState
            do {
                val current = state.value
            } while (!state.compareAndSet(current, current.copy(isHandRaised = !raised)))
        } else {
            val roomSession = RoomManager.roomSession
            if (roomSession != null) {
                // The hand-raise message is sent only after the action succeeds and only when a
                // session exists. Send errors are swallowed, so the action still counts as done.
                try {
                    val channel = roomSession.session
                    val payloadBytes = HandRaiseMessage(raised).bytes()
                    HttpSession.send(channel, payloadBytes)
                } catch (e: Throwable) {
                }
            }
        }
    }
}
