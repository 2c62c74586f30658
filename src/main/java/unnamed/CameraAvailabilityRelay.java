/*
 * Forwards camera availability callbacks onto the given executor as CameraAvailabilityTask jobs.
 * Each job holds this relay, the camera id (or null), and a kind: 0 for available, 1 for
 * unavailable, 2 for priorities changed. Every callback reads closed while it holds lock, and once
 * closed is true it queues nothing.
 */
package unnamed;

import android.hardware.camera2.CameraManager;
import java.util.concurrent.Executor;

public final class CameraAvailabilityRelay extends CameraManager.AvailabilityCallback {

    /**
     * The lock covers both the check of closed and the hand-off to the executor. A thread that
     * sets closed while holding the same lock therefore cannot interleave between the check and
     * the enqueue.
     */
    public final Object lock = new Object();
    public boolean closed = false;
    public final Executor executor;
    public final CameraManager.AvailabilityCallback availabilityListener;

    public CameraAvailabilityRelay(Executor serialExecutor, CameraManager.AvailabilityCallback listener) {
        this.executor = serialExecutor;
        this.availabilityListener = listener;
    }

    @Override
    public final void onCameraAccessPrioritiesChanged() {
        synchronized (this.lock) {
            if (!this.closed) {
                // A priority change concerns no single camera, so the task carries a null id.
                this.executor.execute(new CameraAvailabilityTask(this, null, 2));
            }
        }
    }

    @Override
    public final void onCameraAvailable(String cameraId) {
        synchronized (this.lock) {
            if (!this.closed) {
                this.executor.execute(new CameraAvailabilityTask(this, cameraId, 0));
            }
        }
    }

    @Override
    public final void onCameraUnavailable(String cameraId) {
        synchronized (this.lock) {
            if (!this.closed) {
                this.executor.execute(new CameraAvailabilityTask(this, cameraId, 1));
            }
        }
    }
}
