// For the bundled copy of CameraX's CameraExecutor (ResizableExecutor): what its init is handed, of which it reads only the camera ids (items); the served executor takes a CameraFactory instead.
package unnamed;

import java.util.Collection;

public final class WorkBatch {
    public final Collection items;

    public WorkBatch(Collection items) {
        this.items = items;
    }
}
