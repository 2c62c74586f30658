/*
 * Binds to a worker service component once per client and passes each request on through that
 * connection's future. The first connect call holds the lock, creates the WorkerServiceConnection
 * and starts binding. A refused bind or a thrown error fails that connection's future, and later
 * calls reuse the same connection. Each call then attaches a TaskRunnable to the connection future
 * on the executor and returns the future of a fresh FutureHolder.
 */
package unnamed;

import androidx.work.impl.utils.futures.SettableFuture;
import android.content.ComponentName;
import androidx.work.Logger;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.ExecutorService;

public final class ListenableWorkerImplClient {
    public static final int NOT_BOUND = 0;

    static {
        Logger.tagWithPrefix("ListenableWorkerImplClient");
    }

    public final Context context;
    public WorkerServiceConnection connection;
    public final ExecutorService executor;
    public final Object lock;

    public ListenableWorkerImplClient(Context context, ExecutorService executor) {
        this.context = context;
        this.executor = executor;
        this.lock = new Object();
    }

    public final SettableFuture connect(ComponentName componentName, RemoteCall action) {
        SettableFuture atomicState;
        synchronized (this.lock) {
            if (this.connection == null) {
                Logger instance = Logger.get();
                componentName.getPackageName();
                componentName.getClassName();
                instance.getClass();
                this.connection = new WorkerServiceConnection();
                try {
                    Intent intent = new Intent();
                    intent.setComponent(componentName);
                    // Flag 1 is Context.BIND_AUTO_CREATE. A false return means no binding was
                    // made, and callers learn of it through the failed future rather than through
                    // an exception here.
                    if (!this.context.bindService(intent, this.connection, 1)) {
                        WorkerServiceConnection connection = this.connection;
                        RuntimeException cause = new RuntimeException("Unable to bind to service");
                        Logger.get().getClass();
                        connection.future.setException(cause);
                    }
                } catch (Throwable t) {
                    WorkerServiceConnection connection = this.connection;
                    Logger.get().getClass();
                    connection.future.setException(t);
                }
            }
            atomicState = this.connection.future;
        }
        FutureHolder holder = new FutureHolder();
        atomicState.addListener(new TaskRunnable(this, atomicState, holder, action, 4), this.executor);
        return holder.future;
    }
}
