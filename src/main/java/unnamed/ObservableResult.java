/*
 * Holds one current result in an AtomicReference and lets observers register with an executor to
 * be told about it. Each observer gets its own LatestValueDispatcher, tracked both in a map and in
 * a copy-on-write set, and registration changes happen under lock. getResult reads the reference
 * without the lock and returns an already completed future, which is failed when the value is an
 * ErrorWrapper.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;
import androidx.camera.core.impl.Observable;
import androidx.camera.core.impl.QuirkSettings;
import androidx.camera.core.impl.utils.futures.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class ObservableResult implements TaskListenerRegistry {

    public final AtomicReference result;

    public final Object lock = new Object();

    public int pendingCount = 0;

    public boolean completed = false;

    // Maps each listener to its dispatcher.
    public final HashMap listenerTasks = new HashMap();

    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();

    public ObservableResult(QuirkSettings defaultSuccess) {
        this.result = new AtomicReference(defaultSuccess);
    }

    public final ListenableFuture getResult() {
        Object current = this.result.get();
        // A failure becomes a failed future with its error and is never passed to immediateFuture.
        if (current instanceof ErrorWrapper) {
            return Futures.immediateFailedFuture(((ErrorWrapper) current).getError());
        }
        return Futures.immediateFuture(current);
    }

    @Override
    public final void addListener(Executor executor, Observable.Observer listener) {
        LatestValueDispatcher task;
        LatestValueDispatcher existing;
        synchronized (this.lock) {
            // Adding an observer again first deactivates and drops its previous dispatcher, so one
            // observer never has two active dispatchers.
            existing = (LatestValueDispatcher) this.listenerTasks.remove(listener);
            if (existing != null) {
                existing.active.set(false);
                this.listeners.remove(existing);
            }
            task = new LatestValueDispatcher(this.result, executor, listener);
            this.listenerTasks.put(listener, task);
            this.listeners.add(task);
        }
        // offer is called after the lock is released, so whatever it does runs without holding the
        // lock.
        task.offer(0);
    }

    @Override
    public final void removeListener(Observable.Observer listener) {
        synchronized (this.lock) {
            // Removing an observer that was never added does nothing. A registered observer's
            // dispatcher is marked inactive before it leaves the set.
            LatestValueDispatcher existing = (LatestValueDispatcher) this.listenerTasks.remove(listener);
            if (existing != null) {
                existing.active.set(false);
                this.listeners.remove(existing);
            }
        }
    }
}
