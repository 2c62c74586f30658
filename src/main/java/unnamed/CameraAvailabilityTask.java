// For the bundled copy of CameraX's CameraManagerCompat availability wrapper (CameraAvailabilityRelay): the served wrapper's callback lambdas are private.
package unnamed;

/**
 * Runs one callback of the relay's availability listener for cameraId, chosen by kind, on
 * whichever executor runs this task.
 */
public final class CameraAvailabilityTask implements Runnable {
    public final CameraAvailabilityRelay relay;
    public final String cameraId;
    public final int kind;

    public CameraAvailabilityTask(CameraAvailabilityRelay relay, String cameraId, int kind) {
        this.relay = relay;
        this.cameraId = cameraId;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kind 0 reports the camera as available and kind 1 as unavailable. Any other kind, such
        // as 2, reports an access-priority change and ignores cameraId.
        switch (this.kind) {
            case 0:
                // The listener is read when the task runs, not when it is built, so a listener
                // swapped in between receives the call.
                this.relay.availabilityListener.onCameraAvailable(this.cameraId);
                return;
            case 1:
                this.relay.availabilityListener.onCameraUnavailable(this.cameraId);
                return;
            default:
                this.relay.availabilityListener.onCameraAccessPrioritiesChanged();
                return;
        }
    }
}
