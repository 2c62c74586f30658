package unnamed;

import io.grpc.Attributes;

public final class RetryingResolverWrapper extends NameResolverDelegate {
    public static final Attributes.Key LISTENER_KEY = Attributes.Key.create("io.grpc.internal.RetryingNameResolver.RESOLUTION_RESULT_LISTENER_KEY");
    public final NameResolverDelegate delegate;
    public final SyncContextHolder syncContextHolder;
    public final SerialExecutor serialExecutor;

    public RetryingResolverWrapper(HY nameResolver, SyncContextHolder syncContextHolder, SerialExecutor serialExecutor) {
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
        SerialExecutor serialExecutor = syncContextHolder.executor;
        serialExecutor.checkThread();
        serialExecutor.execute(new TaskRunnable3(syncContextHolder, 9));
    }

    @Override // unnamed.NameResolverDelegate
    public final void start(ResolverListener resolverListener) {
        zb1 listener = new zb1(this, resolverListener);
        this.delegate.start(listener);
    }

    @Override
    public final String toString() {
        Nq0 toStringHelper = TypeDescriptors2.describe(this);
        toStringHelper.b(this.delegate, "delegate");
        return toStringHelper.toString();
    }
}
