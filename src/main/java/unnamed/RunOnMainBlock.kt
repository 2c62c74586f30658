package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * The library's private block of repeatOnLifecycle (RepeatOnLifecycleKt's inner lambda), which
 * RunOnMainDispatcher runs on Main.immediate. From the event that brings the lifecycle up to
 * [state], [inner] runs in [scope] (one run at a time); it is cancelled on the event that takes the
 * lifecycle down from [state], and the block returns on ON_DESTROY.
 */
class RunOnMainBlock(
    private val lifecycle: Lifecycle,
    private val state: LifecycleState,
    private val scope: CoroutineScope,
    private val inner: TwoArgSuspendFunction,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(receiver: CoroutineScope) {
        if (lifecycle.currentState === Lifecycle.State.DESTROYED) return
        val target = Lifecycle.State.valueOf(state.name)
        var launchedJob: Job? = null
        var observer: LifecycleEventObserver? = null
        try {
            suspendCancellableCoroutine<Unit> { cont ->
                val startWorkEvent = Lifecycle.Event.upTo(target)
                val cancelWorkEvent = Lifecycle.Event.downFrom(target)
                val mutex = Mutex()
                observer = LifecycleEventObserver { _, event ->
                    if (event == startWorkEvent) {
                        launchedJob = scope.launch {
                            mutex.withLock {
                                coroutineScope {
                                    suspendCoroutineUninterceptedOrReturn<Any?> { c -> inner.invoke(this, c) }
                                }
                            }
                        }
                        return@LifecycleEventObserver
                    }
                    if (event == cancelWorkEvent) {
                        launchedJob?.cancel()
                        launchedJob = null
                    }
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        cont.resume(Unit)
                    }
                }
                lifecycle.addObserver(observer as LifecycleEventObserver)
            }
        } finally {
            launchedJob?.cancel()
            observer?.let { lifecycle.removeObserver(it) }
        }
    }
}
