/*
 * Queues a camera capture-option change on the control's executor and names the pending future.
 * Action 0 schedules a CameraOptionsUpdater with mode 1 and returns "addCaptureRequestOptions".
 * Every other action value schedules mode 0 and returns "clearCaptureRequestOptions".
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CaptureTaskAction implements Task3 {
    public final int action;
    public final CameraControlCore cameraControl;

    public CaptureTaskAction(CameraControlCore cameraControl, int action) {
        this.action = action;
        this.cameraControl = cameraControl;
    }

    @Override
    public final Object run(CallbackToFutureAdapter.Completer actionHandler3) {
        switch (this.action) {
            case 0:
                CameraControlCore control = this.cameraControl;
                int i = 1;
                ((OrderedExecutor) control.executor).execute(new CameraOptionsUpdater(control, actionHandler3, i));
                return "addCaptureRequestOptions";
            default:
                CameraControlCore control2 = this.cameraControl;
                ((OrderedExecutor) control2.executor).execute(new CameraOptionsUpdater(control2, actionHandler3, 0));
                return "clearCaptureRequestOptions";
        }
    }
}
