// Play services' pending-task remover (the private zaac): once the task completes, its source
// leaves the registry's pendingTasks.
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PendingTaskListener implements OnCompleteListener {
    public final PendingResultRegistry registry;
    public final TaskCompletionSource taskSource;

    public PendingTaskListener(PendingResultRegistry registry, TaskCompletionSource taskSource) {
        this.registry = registry;
        this.taskSource = taskSource;
    }

    @Override
    public final void onComplete(Task task) {
        this.registry.pendingTasks.remove(this.taskSource);
    }
}
