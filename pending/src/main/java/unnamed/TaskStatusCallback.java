package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskStatusCallback extends vn0 {
    public final Boolean success;
    public final TaskCompletionSource taskSource;

    public TaskStatusCallback(Boolean bool, TaskCompletionSource taskCompletionSource) {
        this.success = bool;
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void d(Status status) {
        Ur2.a(status, this.success, this.taskSource);
    }
}
