package unnamed;

import android.view.Choreographer;


import kotlinx.coroutines.CancellableContinuation;

public final class FrameCallbackDispatcher implements Choreographer.FrameCallback {
    public final int type;
    public final Object target;

    public FrameCallbackDispatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    // The type selects how the target is handed the frame: run directly, via the text input service or by resuming a continuation.
    @Override
    public final void doFrame(long j) {
        switch (this.type) {
            case 0:
                ((Runnable) this.target).run();
                return;
            case 1:
                TextInputServiceAndroid_androidKt.runOnFrame((Runnable) this.target, j);
                return;
            default:
                HandlerDispatcherKt.resumeOnFrame((CancellableContinuation) this.target, j);
                return;
        }
    }
}
