/*
 * Wraps a ClientStreamListener and holds back its callbacks while ready is false. Each event
 * becomes a Runnable that runWhenReady either appends to pending or, once ready is set, runs at
 * once. headersRead and closed always go through runWhenReady. messagesAvailable and onReady first
 * read ready without the lock and call the delegate directly when it is set.
 */
package unnamed;

import io.grpc.Metadata;
import io.grpc.Status;
import io.grpc.internal.ClientStreamListener;
import io.grpc.internal.ClientStreamListener.RpcProgress;
import io.grpc.internal.StreamListener.MessageProducer;

import java.util.ArrayList;
import java.util.List;

public final class DeferredSink implements ClientStreamListener {
    public final ClientStreamListener delegate;
    public List pending;
    public volatile boolean ready;

    public DeferredSink(ClientStreamListener sink) {
        super();
        this.pending = new ArrayList();
        this.delegate = sink;
    }

    /**
     * ready is read and the action queued under the same lock, so the check and the append happen
     * as one step. The action itself runs after the lock is released, so the delegate is never
     * called while this lock is held.
     */
    public final void runWhenReady(Runnable action) {
        boolean isReady;

        synchronized (this) {
            isReady = this.ready;

            if (!isReady) {
                Runnable actionImmutable = action;
                this.pending.add(actionImmutable);
            }
        }

        if (isReady) {
            action.run();
        }
    }

    @Override
    public final void headersRead(Metadata callback) {
        CallbackRunnable runnable = new CallbackRunnable(11, this, false, callback);
        this.runWhenReady(runnable);
    }

    @Override
    public final void messagesAvailable(MessageProducer event) {
        // This unlocked read is a fast path, and because ready is volatile a true value written by
        // another thread is seen here. A false read falls through to runWhenReady, which checks
        // again under the lock.
        boolean isReady = this.ready;
        if (isReady) {
            ClientStreamListener sink = this.delegate;
            sink.messagesAvailable(event);
        } else {
            FilterTask filterTask = new FilterTask(9, this, false, event);
            this.runWhenReady((Runnable) filterTask);
        }
    }

    @Override
    public final void onReady() {
        boolean isReady = this.ready;
        if (isReady) {
            ClientStreamListener sink = this.delegate;
            sink.onReady();
        } else {
            CompleteTask completeTask = new CompleteTask(this, 7);
            this.runWhenReady((Runnable) completeTask);
        }
    }

    @Override
    public final void closed(Status options, RpcProgress token, Metadata callback) {
        TaskRunnable runnable = new TaskRunnable(this, options, token, callback, 2);
        this.runWhenReady((Runnable) runnable);
    }
}
