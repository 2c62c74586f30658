/*
 * Task completion listener that closes the captured ImageProxy when the task finishes. Both mode
 * branches perform the same close.
 */
package unnamed;

import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class CloseOnCompleteListener implements OnCompleteListener {
    public final int mode;
    public final ImageProxy resource;

    public CloseOnCompleteListener(ImageProxy closeable, int qMode) {
        this.mode = qMode;
        this.resource = closeable;
    }

    @Override
    public final void onComplete(Task task) {
        switch (mode) {
            case 0:
                this.resource.close();
                break;
            default:
                resource.close();
                break;
        }
    }
}
