/*
 * Forwards each Firestore snapshot event to an executor. The value and error are wrapped, together
 * with this dispatcher, in a TaskRunnable2, so the delegate's handling runs on the executor's
 * thread rather than the caller's.
 */
package unnamed;

import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.concurrent.Executor;

public final class ExecutorDispatcher implements EventListener {
    public final Executor executor;
    public final EventListener delegate;
    /**
     * Marked volatile, so a write from one thread is visible on the executor threads.
     */
    public volatile boolean dispatched = false;

    public ExecutorDispatcher(Executor executor, EventListener delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public final void onEvent(Object obj, FirebaseFirestoreException firestoreException) {
        TaskRunnable2 taskRunnable = new TaskRunnable2(this, obj, firestoreException, 0);
        this.executor.execute(taskRunnable);
    }
}
