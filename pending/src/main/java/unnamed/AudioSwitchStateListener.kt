/*
 * Picks its behaviour from the kind fixed at construction. Kinds 0 and 1 cast the two arguments to
 * a request and an identity, then launch a start or dispatch job on the client's scope. Any other
 * kind treats the arguments as two events and creates or tears down a shared handler thread. The
 * handler fields are read and changed only inside a lock on the call state, so concurrent
 * transitions see them consistently. The audio monitor and route tracker are called after the lock
 * is released.
 */
package unnamed

import timber.log.Timber
import android.os.Handler
import android.os.HandlerThread
import kotlinx.coroutines.launch
import io.livekit.android.room.participant.Participant.Identity

class AudioSwitchStateListener(
    private val audioSwitch: ApiClient,
    private val kind: Int,
) {
    /**
     * Arguments are untyped; if they don't match the kind, the cast throws a ClassCastException
     * before anything is launched.
     */
    operator fun invoke(map: Any, newMap: Any) {
        when (kind) {
            0 -> {
                val old = map as RpcRequest
                val new = newMap as Identity
                // scope is asserted non-null, so invoking this before the client has a scope
                // throws.
                audioSwitch.scope!!.launch {
                    RequestStartJob(audioSwitch, old, new.value).run()
                }
            }
            1 -> {
                val old = map as RpcRequest
                val new = newMap as Identity
                audioSwitch.scope!!.launch {
                    RequestDispatchJob(audioSwitch, old, new.value).run()
                }
            }
            else -> {
                val state = map as AudioSwitchEvent
                val requestedState = newMap as AudioSwitchEvent
                // The same event instance passed twice is ignored; the switch below uses the first
                // argument's ordinal, and ordinals other than 0 and 2 do nothing.
                if (state === requestedState) return
                // The first state starts the handler thread, the third tears it down.
                when (state.ordinal) {
                    0 -> {
                        val callState = audioSwitch.callState as CallState
                        synchronized(callState) {
                            // A leftover handler or thread only produces a log line, behind the
                            // StringFormats check; existing pieces are reused, not replaced.
                            if (callState.handler != null || callState.handlerThread != null) {
                                if (StringFormats.compare(3, 7) >= 0)
                                    Timber.i("AudioSwitchHandler called start multiple times?")
                            }
                            if (callState.handlerThread == null) {
                                val handlerThread = HandlerThread("AudioSwitchHandlerThread")
                                handlerThread.start()
                                callState.handlerThread = handlerThread
                            }
                            if (callState.handler == null) {
                                callState.handler = Handler(callState.handlerThread!!.looper)
                            }
                            if (callState.controller == null) {
                                // Pending messages are dropped and the task goes to the front of
                                // the queue, so it runs before anything posted earlier.
                                callState.handler?.removeCallbacksAndMessages(null)
                                callState.handler?.postAtFrontOfQueue(TaskRunnable3(callState, 7))
                            }
                        }
                        audioSwitch.audioMonitor.start()
                    }
                    2 -> {
                        val callState = audioSwitch.callState as CallState
                        synchronized(callState) {
                            // The controller is taken and cleared under the lock and handed to the
                            // queued task, so later calls find no controller.
                            val old = callState.controller
                            callState.controller = null
                            callState.handler?.removeCallbacksAndMessages(null)
                            callState.handler?.postAtFrontOfQueue(TaskRunnable3(old, 8))
                            // quitSafely still runs messages already queued, including the task
                            // just posted; the fields are then nulled so the next start builds a
                            // fresh thread and handler.
                            callState.handlerThread?.quitSafely()
                            callState.handler = null
                            callState.handlerThread = null
                        }
                        audioSwitch.audioMonitor.stop()
                        audioSwitch.routeTracker.reset()
                    }
                }
            }
        }
    }
}
