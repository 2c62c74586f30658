/*
 * Delivers the newest value of an atomic reference to an observer on an executor, folding bursts
 * of updates together. offer records a higher version number and queues at most one run at a time.
 * run keeps re-reading the reference until the version stops changing, and passes on only values
 * that differ from the last one delivered. ErrorWrapper values go to onError.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import androidx.camera.core.impl.Observable;

public final class LatestValueDispatcher implements Runnable {
    /**
     * This sentinel differs from every real value, null included, so the first value read is
     * always delivered.
     */
    public static final Object UNSET = new Object();
    public final Executor executor;
    public final Observable.Observer listener;
    public Object lastValue = UNSET;
    public final AtomicReference source;
    public boolean running = false;
    public int version = -1;
    public final AtomicBoolean active = new AtomicBoolean(true);

    public LatestValueDispatcher(AtomicReference atomicReference, Executor executor, Observable.Observer onCompleteListener2) {
        this.source = atomicReference;
        this.executor = executor;
        this.listener = onCompleteListener2;
    }

    public final void offer(int in) {
        synchronized (this) {
            if (!this.active.get()) {
                return;
            }
            // Version numbers must rise: a stale or repeated number is dropped, so offering 3
            // after 5 does nothing.
            if (in <= this.version) {
                return;
            }
            this.version = in;
            // A run already in progress sees the new version when it checks again, so no second
            // task is queued.
            if (this.running) {
                return;
            }
            this.running = true;
        }
        try {
            this.executor.execute(this);
        } catch (Throwable th) {
            // If the executor rejects the task, running is cleared so that a later offer can try
            // again.
            synchronized (this) {
                this.running = false;
            }
        }
    }

    @Override
    public final void run() {
        int i;
        Object obj;
        synchronized (this) {
            if (!this.active.get()) {
                this.running = false;
                return;
            } else {
                obj = this.source.get();
                i = this.version;
            }
        }
        while (true) {
            if (!Objects.equals(this.lastValue, obj)) {
                this.lastValue = obj;
                if (obj instanceof ErrorWrapper) {
                    Observable.Observer onCompleteListener2 = this.listener;
                    ((ErrorWrapper) obj).getClass();
                    onCompleteListener2.onError(((ErrorWrapper) obj).getError());
                } else {
                    this.listener.onNewData(obj);
                }
            }
            synchronized (this) {
                // The loop repeats while the version changed during delivery. Otherwise running is
                // cleared inside the lock, so an offer racing with this exit is either picked up
                // here or starts a new run.
                if (i != this.version && this.active.get()) {
                    obj = this.source.get();
                    i = this.version;
                } else {
                    this.running = false;
                    return;
                }
            }
        }
    }
}
