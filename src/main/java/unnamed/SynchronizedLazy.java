/*
 * Thread-safe lazy holder that caches the first successful initializer result in a volatile field,
 * comparing against the UNINITIALIZED_VALUE sentinel. The initializer runs under a lock on this
 * object; if it throws, the value stays unset and a later call tries again.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.functions.Function0;

public final class SynchronizedLazy implements LazyValue, Serializable {
    public Function0 initializer;
    public volatile Object value;
    public final Object lock;

    public SynchronizedLazy(Function0 initializer) {
        this.initializer = initializer;
        this.value = kotlin.UNINITIALIZED_VALUE.INSTANCE;
        this.lock = this;
    }

    @Override // unnamed.LazyValue
    public final Object getValue() {
        Object result;
        Object current = this.value;
        Object uninitialized = kotlin.UNINITIALIZED_VALUE.INSTANCE;
        // Fast path without locking: once the volatile field holds a real value, no thread takes
        // the lock again.
        if (current != uninitialized) {
            return current;
        }
        synchronized (this.lock) {
            // The value is re-read inside the lock because another thread may have set it between
            // the first check and acquiring the lock.
            result = this.value;
            if (result == uninitialized) {
                Function0 initializer = this.initializer;
                this.value = initializer.invoke();
                // Clearing the initializer releases whatever it captured; it is not needed again
                // once the value is set.
                this.initializer = null;
                result = this.value;
            }
        }
        return result;
    }

    @Override // unnamed.LazyValue
    public final boolean isInitialized() {
        return this.value != kotlin.UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public final String toString() {
        // toString reads the value only when it is already set, so printing never triggers
        // initialization.
        if (isInitialized()) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
