/*
 * Runs one of several steps against a ComponentContainer's channel, picked by caseId. Cases 0 and
 * 3 call handleChannel with the stored request. Case 2 queues a case 3 task on the container's
 * executor. Case 1 logs that the connectivity timer elapsed, cancels and clears any pending timer,
 * then queues a case 4 task. Case 4, and any other unlisted value, shuts the request down and
 * starts a new channelTask on CallExecutors.background. So cases 1 and 2 only hop onto the
 * executor, and the task they queue does the real work.
 */
package unnamed;

import com.google.android.gms.tasks.Tasks;

public final class GrpcCallProviderTask implements Runnable {
    public final int caseId;
    public final ComponentContainer provider;
    public final GrpcCallback request;

    /**
     * caseId picks the branch in run; any value outside 0 to 3, including the 4 that case 1
     * queues, ends up in the default branch.
     */
    public GrpcCallProviderTask(ComponentContainer provider, GrpcCallback request, int caseId) {
        this.caseId = caseId;
        this.provider = provider;
        this.request = request;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0:
                this.provider.handleChannel(this.request);
                return;
            case 1:
                ComponentContainer componentContainer = this.provider;
                // getClass() only makes a null provider fail here with a NullPointerException,
                // before anything is logged.
                componentContainer.getClass();
                Logging.log(1, "GrpcCallProvider", "connectivityAttemptTimer elapsed. Resetting the channel.");
                if (((BenchmarkLogger) componentContainer.connectivityTimer) != null) {
                    Logging.log(1, "GrpcCallProvider", "Clearing the connectivityAttemptTimer");
                    ((BenchmarkLogger) componentContainer.connectivityTimer).cancel();
                    // Clearing the field after cancel means a later pass through this check finds
                    // no timer left to cancel.
                    componentContainer.connectivityTimer = null;
                }
                ((TaskSpec) componentContainer.executor).execute(new GrpcCallProviderTask(componentContainer, this.request, 4));
                return;
            case 2:
                ComponentContainer componentContainer2 = this.provider;
                componentContainer2.getClass();
                ((TaskSpec) componentContainer2.executor).execute(new GrpcCallProviderTask(componentContainer2, this.request, 3));
                return;
            case 3:
                this.provider.handleChannel(this.request);
                return;
            default:
                ComponentContainer componentContainer3 = this.provider;
                componentContainer3.getClass();
                // The request is shut down before the replacement channelTask is created, and the
                // old channelTask reference is overwritten without waiting on it.
                this.request.shutdown();
                componentContainer3.channelTask = Tasks.call(CallExecutors.background, new GrpcTaskAction(componentContainer3, 2));
                return;
        }
    }
}
