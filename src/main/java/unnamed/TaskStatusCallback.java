/*
 * Bridges a Play services status callback to a Task. When the Status arrives, TaskUtil sets the
 * stored Boolean as the task's result if the status is successful, or fails the task with an
 * ApiException otherwise.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskStatusCallback extends IStatusCallback.Stub {
    public final Boolean success;
    public final TaskCompletionSource taskSource;

    public TaskStatusCallback(Boolean bool, TaskCompletionSource taskCompletionSource) {
        this.success = bool;
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void onResult(Status status) {
        TaskUtil.setResultOrApiException(status, this.success, this.taskSource);
    }
}
