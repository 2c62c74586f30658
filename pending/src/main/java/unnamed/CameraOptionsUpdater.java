/*
 * Swaps in a new options callback on a camera controller and, if the controller is started, starts
 * a capture-session task whose completion listener runs on the controller's serial executor. The
 * constructor fixes kind, controller and callback, and run carries out the same steps whatever
 * kind holds. Any callback already waiting on the controller is failed before it is replaced.
 * updatePending is raised first and cleared only once the session task has been scheduled.
 */
package unnamed;

import androidx.camera.core.impl.utils.futures.Futures;

public final class CameraOptionsUpdater implements Runnable {
    public final int kind;
    public final CameraController controller;
    public final ScheduledCallback options;

    public CameraOptionsUpdater(CameraController cameraController, ScheduledCallback scheduledCallback, int kind) {
        this.kind = kind;
        this.controller = cameraController;
        this.options = scheduledCallback;
    }

    @Override
    public final void run() {
        int i = this.kind;
        if (i == 0) {
            CameraController cameraController = this.controller;
            ScheduledCallback scheduledCallback = this.options;
            // Raised before the swap; if the controller isn't started, nothing in this method
            // clears it, so it stays true.
            cameraController.updatePending = true;
            InternalException internalException = new InternalException("Camera2CameraControl was updated with new options.", 0);
            ScheduledCallback previousCallback = (ScheduledCallback) cameraController.pendingCallback;
            // The superseded caller is told through onError that newer options replaced its
            // request, instead of being left waiting for a result that won't come.
            if (previousCallback != null) {
                previousCallback.onError(internalException);
                cameraController.pendingCallback = null;
            }
            cameraController.pendingCallback = scheduledCallback;
            if (cameraController.started) {
                CaptureSession captureSession = (CaptureSession) cameraController.captureSession;
                // nonCancellationPropagating means cancelling the wrapped future won't cancel the
                // session work underneath it.
                Futures.nonCancellationPropagating(ResultWrapper.execute(new CacheStore(captureSession, 2))).addListener(new TaskRunnable3(cameraController, 10), (SerialExecutor3) cameraController.serialExecutor);
                cameraController.updatePending = false;
                return;
            }
            return;
        }
        CameraController cameraController = this.controller;
        ScheduledCallback scheduledCallback = this.options;
        cameraController.updatePending = true;
        InternalException internalException = new InternalException("Camera2CameraControl was updated with new options.", 0);
        ScheduledCallback previousCallback = (ScheduledCallback) cameraController.pendingCallback;
        if (previousCallback != null) {
            previousCallback.onError(internalException);
            cameraController.pendingCallback = null;
        }
        cameraController.pendingCallback = scheduledCallback;
        if (cameraController.started) {
            CaptureSession captureSession = (CaptureSession) cameraController.captureSession;
            Futures.nonCancellationPropagating(ResultWrapper.execute(new CacheStore(captureSession, 2))).addListener(new TaskRunnable3(cameraController, 10), (SerialExecutor3) cameraController.serialExecutor);
            cameraController.updatePending = false;
        }
    }
}
