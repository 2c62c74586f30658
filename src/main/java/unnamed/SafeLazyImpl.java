/*
 * Lazy value that may run its initializer on several threads at once but publishes only the first
 * result. It does this with a compare-and-set on the volatile value field against the
 * UNINITIALIZED_VALUE marker. Once a value is published, the initializer reference is dropped and
 * later getValue calls return the stored value. isInitialized and toString read the same marker.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.jvm.functions.Function0;

public final class SafeLazyImpl implements LazyValue, Serializable {
    public static final AtomicReferenceFieldUpdater VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeLazyImpl.class, Object.class, "value");
    public volatile Function0 initializer;
    public volatile Object value;

    @Override
    public final Object getValue() {
        Object t = this.value;
        if (t != kotlin.UNINITIALIZED_VALUE.INSTANCE) {
            return t;
        }
        Function0 function0 = this.initializer;
        // The initializer is nulled only after a successful publish, so null here means a value is
        // already set and the method falls through to read it.
        if (function0 != null) {
            Object tInvoke = function0.invoke();
            // Only the first thread to publish its value wins; others keep retrying while still uninitialized.
            do {
                if (SafeLazyImpl.VALUE_UPDATER.compareAndSet(this, kotlin.UNINITIALIZED_VALUE.INSTANCE, tInvoke)) {
                    this.initializer = null;
                    return tInvoke;
                }
            } while (SafeLazyImpl.VALUE_UPDATER.get(this) == kotlin.UNINITIALIZED_VALUE.INSTANCE);
        }
        return this.value;
    }

    @Override
    public final boolean isInitialized() {
        return this.value != kotlin.UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public final String toString() {
        if (isInitialized()) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
