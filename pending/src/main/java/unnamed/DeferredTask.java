/*
 * Bridges an item to a future: attach asks toFuture for a ListenableFuture, then registers a
 * FilterTask pairing that future with a SchemaConfig callback, to run on the default executor once
 * the future completes.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import com.google.common.util.concurrent.ListenableFuture;

public final class DeferredTask
        extends Lambda {

    @Override
    public final void attach(ItemProxy item) {
        ListenableFuture fut = this.toFuture(item);
        SchemaConfig callback =
                new SchemaConfig(item, 18);
        Executor2 exec = SingletonProvider.defaultExecutor();
        fut.addListener(new FilterTask(
                0, fut, callback), exec);
    }

    @Override
    public final void cancelPending() {}

    @Override
    public final ItemProxy resultOf(Future2 fo) {
        return fo.resolve();
    }
}
