package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorDispatcher implements EventCallback {
    public final Executor executor;
    public final EventCallback delegate;
    public volatile boolean dispatched = false;

    public ExecutorDispatcher(Executor executor, EventCallback delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public final void deliver(Object obj, FirestoreException firestoreException) {
        TaskRunnable2 taskRunnable = new TaskRunnable2(this, obj, firestoreException, 0);
        this.executor.execute(taskRunnable);
    }
}
