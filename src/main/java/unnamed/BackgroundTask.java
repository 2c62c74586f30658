/*
 * Runnable that picks its job by taskId. Task 0 starts a one-thread executor and queues a new
 * BackgroundTask with id 1 on it. Every other id calls ProfileInstaller.writeProfile with the
 * stored context on whatever thread runs it, so the profile write ends up off the caller's thread.
 */
package unnamed;

import android.content.Context;
import androidx.profileinstaller.ProfileInstaller;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class BackgroundTask implements Runnable {
    public final int taskId;
    public final Context context;

    public BackgroundTask(Context context, int taskId) {
        this.taskId = taskId;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (taskId) {
            // Task 0 hands the work to a single background thread as task 1.
            case 0:
                // Core size 0 with a 0 ms keep-alive lets the single worker thread exit once its
                // queue is empty, so no thread stays alive after the write.
                new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>())
                    .execute(new BackgroundTask(this.context, 1));
                break;
            // Any taskId other than 0 lands here, not only 1.
            default:
                ProfileInstaller.writeProfile(this.context);
                break;
        }
    }
}
