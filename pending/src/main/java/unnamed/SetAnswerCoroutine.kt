/*
 * Applies a remote answer description through the engine and, on success, releases values that
 * deferred targets are holding. A null result from setRemoteAnswer, including the case where
 * peer.x is null, is turned into a FailureResult with the text "null". Failures are logged at
 * level 5 when the LogLevel check passes. Other result types do nothing.
 */
package unnamed

import livekit.org.webrtc.SessionDescription
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SetAnswerCoroutine(val kind: Int, continuation: Continuation<Unit>?, val peer: io.livekit.android.room.RTCEngine, val description: SessionDescription) : SuspendLambda(2, continuation), TwoArgSuspendFunction {

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        return SetAnswerCoroutine(kind, completion as Continuation<Unit>, peer, description)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<Unit>) as SetAnswerCoroutine).invokeSuspend(Unit)
    }

    public override suspend fun invokeSuspend(result: Any?) {
        var outcome: OperationResult? = peer.x?.setRemoteAnswer(description, kind)
        if (outcome == null) {
            outcome = FailureResult("null")
        }
        if (outcome is SuccessResult) {
            val engineClient = peer.g
            if (engineClient != null) {
                val channel = engineClient.session
                // Pending values are applied only while the session is connected. Entries whose
                // second element is not a DeferredTarget, or whose pendingValue is null, are
                // skipped.
                if (channel.connected) {
                    for (entry in channel.sessions()) {
                        val item = entry.second
                        val target: DeferredTarget? = if (item is DeferredTarget) item else null
                        if (target != null) {
                            val pending = target.pendingValue ?: continue
                            target.applyPending(pending)
                        }
                    }
                }
            }
        } else if (outcome is FailureResult && LogLevel.compare(5, 7) >= 0) {
            LogWriter.log(5, "error setting remote description for answer: " + (outcome as FailureResult).value + " ", null)
        }
    }
}
