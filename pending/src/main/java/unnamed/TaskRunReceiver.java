/*
 * Waits for broadcasts until the stored task reports it can run, then hands the task to its
 * owner's scheduler with no delay. After that it unregisters the receiver and drops the task. The
 * method is synchronized, so concurrent broadcasts see a consistent pendingTask.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.concurrent.TimeUnit;

// Schedules the pending task once it can run, then unregisters itself.
public final class TaskRunReceiver extends BroadcastReceiver {
    public ScheduledTask pendingTask;

    @Override
    public final synchronized void onReceive(Context context, Intent intent) {
        ScheduledTask task = this.pendingTask;
        if (task == null) {
            return;
        }
        if (!task.canRun()) {
            return;
        }
        Log.isLoggable("FirebaseMessaging", 3);
        ScheduledTask current = this.pendingTask;
        ((MessagingClient) current.owner).scheduler.schedule(current, 0L, TimeUnit.SECONDS);
        // Unregistering and then clearing pendingTask make any broadcast that still arrives return
        // at the null check.
        context.unregisterReceiver(this);
        this.pendingTask = null;
    }
}
