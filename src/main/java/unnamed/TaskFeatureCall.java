/*
 * Runs one remote call on a client connection and reports its outcome through a
 * TaskCompletionSource. The connection layer calls execute, which hands the client and the task
 * source to the RemoteCall held in feature.behavior; errors thrown while making that call are
 * turned into task exceptions. trackCompletion registers the task in a PendingResultRegistry. The
 * requirements, the enabled flag and the priority are read directly from the feature.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskFeatureCall extends AbstractTokenProvider {
    public final TaskCompletionSource taskSource;
    public final SheetAnimationTask feature;
    public final HealthInsightsHelper listener;

    public TaskFeatureCall(int callKind, SheetAnimationTask feature, TaskCompletionSource taskSource, HealthInsightsHelper listener) {
        super(callKind);
        this.taskSource = taskSource;
        this.feature = feature;
        this.listener = listener;
        // Call kind 2 combined with a scheduled feature is rejected at construction, so that
        // combination never reaches execute.
        if (callKind == 2 && feature.scheduled) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final void reportFailure(Status status) {
        // getClass() throws NullPointerException when listener is null, before any exception is
        // built.
        this.listener.getClass();
        ApiException exception = ApiExceptionUtil.fromStatus(status);
        // trySetException does nothing once the task is already complete, so a late failure cannot
        // overwrite a result that is already set.
        this.taskSource.trySetException(exception);
    }

    @Override
    public final void reportException(RuntimeException e) {
        this.taskSource.trySetException(e);
    }

    @Override
    public final void trackCompletion(PendingResultRegistry registry, boolean success) {
        Boolean value = Boolean.valueOf(success);
        // The entry is put before the listener is attached, so it already exists by the time the
        // listener can run.
        registry.pendingTasks.put(this.taskSource, value);
        this.taskSource.getTask().addOnCompleteListener(new PendingTaskListener(registry, this.taskSource));
    }

    @Override
    public final void execute(ClientConnection connection) {
        try {
            TaskCompletionSource taskSource = this.taskSource;
            try {
                if (false) {
                    throw new DeadObjectException();
                }
                SheetAnimationTask feature = this.feature;
                Api.Client request = connection.client;
                ((RemoteCall) ((SheetAnimationTask) feature.behavior).callback).accept(request, taskSource);
            } catch (DeadObjectException e) {
                throw e;
            } catch (RemoteException e) {
                reportFailure(RemoteCallStatus.statusOf(e));
            } catch (RuntimeException e) {
                taskSource.trySetException(e);
            }
        } catch (Throwable unexpected) {
            throw rethrowUnchecked(unexpected);
        }
    }

    @Override
    public final AppVersionInfo[] getRequirements(ClientConnection connection) {
        return (AppVersionInfo[]) this.feature.callback;
    }

    @Override
    public final boolean isEnabled(ClientConnection connection) {
        return this.feature.scheduled;
    }

    @Override
    public final int getPriority(ClientConnection connection) {
        return this.feature.pendingState;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
