/*
 * Wraps a gRPC name resolver delegate. authority and refresh pass straight through to it. start
 * gives the delegate a wrapping listener instead of the caller's own. shutdown stops the delegate
 * and then queues a task on the holder's synchronization context. LISTENER_KEY is an Attributes
 * key named for a resolution result listener.
 */
package unnamed;

import io.grpc.Attributes;
import io.grpc.SynchronizationContext;

public final class RetryingResolverWrapper extends NameResolverDelegate {
    public static final Attributes.Key LISTENER_KEY = Attributes.Key.create("io.grpc.internal.RetryingNameResolver.RESOLUTION_RESULT_LISTENER_KEY");
    public final NameResolverDelegate delegate;
    public final SyncContextHolder syncContextHolder;
    public final SynchronizationContext serialExecutor;

    public RetryingResolverWrapper(HY nameResolver, SyncContextHolder syncContextHolder, SynchronizationContext serialExecutor) {
        this.delegate = nameResolver;
        this.syncContextHolder = syncContextHolder;
        this.serialExecutor = serialExecutor;
    }

    @Override // unnamed.NameResolverDelegate
    public String authority() {
        return this.delegate.authority();
    }

    @Override // unnamed.NameResolverDelegate
    public final void refresh() {
        this.delegate.refresh();
    }

    @Override // unnamed.NameResolverDelegate
    public final void shutdown() {
        this.delegate.shutdown();
        SyncContextHolder syncContextHolder = this.syncContextHolder;
        SynchronizationContext serialExecutor = syncContextHolder.executor;
        // Throws unless the caller is already running inside the holder's synchronization context,
        // so shutdown must be called from that context. This uses the holder's executor, not the
        // serialExecutor field.
        serialExecutor.throwIfNotInThisSynchronizationContext();
        // Because the caller is already draining this context, the task is only queued here and
        // runs after the current task finishes.
        serialExecutor.execute(new TaskRunnable3(syncContextHolder, 9));
    }

    @Override // unnamed.NameResolverDelegate
    public final void start(ResolverListener resolverListener) {
        // Each start builds a new zb1 from this wrapper and the caller's listener, and only that
        // object reaches the delegate.
        zb1 listener = new zb1(this, resolverListener);
        this.delegate.start(listener);
    }

    @Override
    public final String toString() {
        // The description lists only the delegate.
        DescriptionBuilder toStringHelper = TypeDescriptors2.describe(this);
        toStringHelper.add(this.delegate, "delegate");
        return toStringHelper.toString();
    }
}
