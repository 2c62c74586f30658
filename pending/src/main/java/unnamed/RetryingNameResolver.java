/*
 * Sits between a name resolver and its listener. Errors are forwarded and then followed by a task
 * on the wrapper's serial executor. Each resolution result is forwarded with an added
 * ResultListener attribute under LISTENER_KEY. If that key is already set, the resolver has been
 * wrapped twice, and the call is rejected.
 */
package unnamed;

import io.grpc.Attributes;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class RetryingNameResolver extends ResolverListener {
    public final RetryingResolverWrapper resolver;
    public final ResolverListener delegate;

    public RetryingNameResolver(RetryingResolverWrapper resolver, ResolverListener delegate) {
        this.resolver = resolver;
        this.delegate = delegate;
    }

    @Override
    public final void handleError(io.grpc.Status error) {
        this.delegate.handleError(error);
        // The task is queued only after the delegate has handled the error.
        this.resolver.serialExecutor.execute(new TaskRunnable5(this, 19));
    }

    @Override
    public final void resolveName(ResolutionResult resolvedAddresses) {
        ResultListener miniAttributes;
        Attributes.Key listenerKey = RetryingResolverWrapper.LISTENER_KEY;
        AttributeSet attributes = resolvedAddresses.attributes;
        Object kv = attributes.data.get(listenerKey);

        if (!(kv != null)) {
            Collections.emptyList();

            AttributeSet empty = AttributeSet.EMPTY;

            attributes.getClass();

            miniAttributes = new ResultListener(this.resolver);

            // IdentityHashMap matches Attributes.Key by reference. The listener entry goes in
            // first, and then each original entry whose key is not already present is copied.
            IdentityHashMap plusAttrs = new IdentityHashMap(1);
            plusAttrs.put(listenerKey, miniAttributes);
            Set attributes2 = attributes.data.entrySet();
            Iterator iterator = attributes2.iterator();
            while (true) {
                boolean hasNext = iterator.hasNext();
                if (!hasNext) {
                    break;
                }

                Object item = iterator.next();

                Map.Entry entry = (Map.Entry) item;
                Object key = entry.getKey();
                boolean contains = plusAttrs.containsKey(key);

                if (!contains) {
                    Object key2 = entry.getKey();
                    Object value = entry.getValue();

                    plusAttrs.put((Attributes.Key) key2, value);
                }
            }
            AttributeSet attributes3 = new AttributeSet(plusAttrs);

            // Addresses and service config pass through unchanged; only the attributes differ.
            ResolutionResult result = new ResolutionResult(resolvedAddresses.addresses, attributes3, resolvedAddresses.serviceConfig);

            this.delegate.resolveName(result);
        } else {
            throw new IllegalStateException("RetryingNameResolver can only be used once to wrap a NameResolver");
        }
    }
}
