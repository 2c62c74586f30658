/*
 * Holds a Play services TaskCompletionSource; the constructor keeps only that source and does not
 * store the helper argument.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskCompletionHolder {
    public final TaskCompletionSource completionSource;

    public TaskCompletionHolder(TaskCompletionSource taskCompletionSource, HealthInsightsHelper healthInsightsHelper) {
        this.completionSource = taskCompletionSource;
    }
}
