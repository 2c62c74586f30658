/*
 * Holds a GrpcCallProviderTask together with the Executor paired with it; both are fixed at
 * construction.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskExecutorPair {
    public final Executor executor;
    public final GrpcCallProviderTask provider;

    public TaskExecutorPair(GrpcCallProviderTask grpcCallProviderTask, Executor executor) {
        this.provider = grpcCallProviderTask;
        this.executor = executor;
    }
}
