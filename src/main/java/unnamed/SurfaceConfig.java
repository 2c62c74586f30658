// The copy's handler executor, which SingletonProvider.getMainExecutor makes over the main looper:
// CameraX's HandlerScheduledExecutorService (package-private in camera-core), as far as its
// callers use it: execute posts each command to the handler.
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class SurfaceConfig implements Executor {
    public final Handler handler;

    public SurfaceConfig(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable command) {
        if (!this.handler.post(command)) {
            throw new RejectedExecutionException(this.handler + " is shutting down");
        }
    }
}
