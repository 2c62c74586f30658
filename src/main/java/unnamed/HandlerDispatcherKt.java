// For the bundled copy of kotlinx-coroutines-android's Choreographer frame callbacks (FrameCallbackDispatcher): the served HandlerDispatcherKt keeps its postFrameCallback lambda private.
package unnamed;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.Dispatchers;

public final class HandlerDispatcherKt {
    private HandlerDispatcherKt() {
    }

    /** The frame callback of awaitFrame(): resumes the waiter on Dispatchers.Main with the frame time. */
    public static void resumeOnFrame(CancellableContinuation<? super Long> cont, long frameTimeNanos) {
        cont.resumeUndispatched(Dispatchers.getMain(), frameTimeNanos);
    }
}
