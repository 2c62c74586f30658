package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * The queue behind a pausing dispatcher, as lifecycle's DispatchQueue behaves (the library keeps
 * that class internal): it starts paused, and its runnables run while it is resumed or once it is
 * finished.
 */
public final class TaskQueue {
    public boolean paused = true;
    public boolean finished;
    private boolean isDraining;
    public final Queue<Runnable> queue = new ArrayDeque<>();

    public final void drain() {
        if (this.isDraining) {
            return;
        }
        try {
            this.isDraining = true;
            while (!this.queue.isEmpty() && (this.finished || !this.paused)) {
                Runnable runnable = this.queue.poll();
                if (runnable != null) {
                    runnable.run();
                }
            }
        } finally {
            this.isDraining = false;
        }
    }
}
