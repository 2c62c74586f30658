// Stand-in for the pose detector, which the registry does not serve: it finds no pose in any image.
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;

/** The pose detector client: each image it is given comes back as a completed task holding a pose with no landmarks. */
public final class DetectorInitializer {
    public final DetectorTaskExecutors executors;
    public final DetectorOptions options;

    public DetectorInitializer(DetectorTaskExecutors executors, DetectorOptions options) {
        this.executors = executors;
        this.options = options;
    }

    public Task<DetectorHandle> process(Object image) {
        return Tasks.forResult(new DetectorHandle(Collections.<Integer, Landmark>emptyMap()));
    }

    public void close() {
        // No model is loaded, so there is nothing to free.
    }
}
