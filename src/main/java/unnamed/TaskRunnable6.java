/*
 * A two-step Runnable over a camera SurfaceEdge. Kind 0 posts a new kind-1 task for the same edge
 * to SingletonProvider.getMainExecutor(). Kind 1, like any nonzero kind, invalidates the edge
 * unless it is already closed.
 */
package unnamed;

import androidx.camera.core.processing.SurfaceEdge;

public final class TaskRunnable6 implements Runnable {
    public final int kind;
    public final SurfaceEdge record;

    public TaskRunnable6(SurfaceEdge channelRecord, int kind) {
        this.kind = kind;
        this.record = channelRecord;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                SurfaceEdge channelRecord = this.record;
                // getClass() makes a null record fail here, on the posting thread, and not later
                // on the executor.
                channelRecord.getClass();
                SingletonProvider.getMainExecutor().execute(new TaskRunnable6(channelRecord, 1));
                return;
            default:
                SurfaceEdge current = this.record;
                // The closed check runs when the task executes, not when it was posted.
                if (!current.isClosed()) {
                    current.invalidate();
                }
                return;
        }
    }
}
