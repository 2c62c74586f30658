/*
 * Contract for adding a CameraX observer that runs on a chosen executor, and for removing it
 * again.
 */
package unnamed;

import androidx.camera.core.impl.Observable;
import java.util.concurrent.Executor;

public interface TaskListenerRegistry {
    void addListener(Executor executor, Observable.Observer onCompleteListener2);

    void removeListener(Observable.Observer onCompleteListener2);
}
