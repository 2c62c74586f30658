/*
 * Coroutine dispatcher built on the main immediate dispatcher. Off the main thread it always posts
 * to main; on the main thread, a paused and unfinished TaskQueue collects blocks instead of
 * letting them run inline.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.CoroutineContext;

public final class MainThreadQueueDispatcher extends CoroutineDispatcher {
    public final TaskQueue queue;

    public MainThreadQueueDispatcher() {
        super();
        TaskQueue taskQueue = new TaskQueue();
        this.queue = taskQueue;
    }

    @Override
    public final boolean isDispatchNeeded(CoroutineContext context) {
        CoroutineDispatcher immediate = Dispatchers.getMain().getImmediate();
        if (immediate.isDispatchNeeded(context)) {
            return true;
        }
        if (this.queue.finished) {
            return false;
        }
        // On the main thread, dispatch is needed only while the queue is paused and not finished;
        // otherwise the block may run inline.
        if (!this.queue.paused) {
            return false;
        }
        return true;
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        TaskQueue taskQueue = this.queue;
        CoroutineDispatcher immediate = Dispatchers.getMain().getImmediate();
        if (!immediate.isDispatchNeeded(context) && !taskQueue.finished && taskQueue.paused) {
            // A rejected offer throws IllegalStateException; every successful enqueue is followed
            // by a drain.
            if (!taskQueue.queue.offer(block)) {
                throw new IllegalStateException("cannot enqueue any more runnables");
            }
            taskQueue.drain();
        } else {
            immediate.dispatch(context, new DispatchRunnable(25, taskQueue, block));
        }
    }
}
