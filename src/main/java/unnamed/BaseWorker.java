package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;
import androidx.work.impl.utils.futures.SettableFuture;
import com.google.common.util.concurrent.ListenableFuture;

/** Base class for background work that runs with an application context and worker parameters. */
public abstract class BaseWorker {

    public final Context appContext;
    public final WorkerParameters workerParams;

    public volatile int stopReason = -256;

    public boolean stopped;

    /**
     * @param appContext    The application {@link Context}
     * @param workerParams Parameters to setup the internal state of this worker
     */
    @SuppressWarnings("ConstantConditions")
    public BaseWorker(Context appContext, WorkerParameters workerParams) {
        if (appContext == null) {
            throw new IllegalArgumentException("Application Context is null");
        }

        if (workerParams == null) {
            throw new IllegalArgumentException("WorkerParameters is null");
        }

        this.appContext = appContext;
        this.workerParams = workerParams;
    }

    /** Returns a future that has already failed, as expedited work needs an override of this method. */
    public ListenableFuture getForegroundInfoAsync2() {
        SettableFuture future = SettableFuture.create();
        future.setException(
                new IllegalStateException(
                        "Expedited WorkRequests require a ListenableWorker to provide an"
                                + " implementation for `getForegroundInfoAsync()`"));
        return future;
    }

    public abstract ListenableFuture startWork();

    public void onStopped() {
        // Do nothing.
    }

    /**
     * Records the stop reason and notifies {@link #onStopped()}.
     *
     * @param reason Why this worker has been stopped.
     */
    public final void stop(int reason) {
        stopReason = reason;
        onStopped();
    }
}
