/*
 * Holds a shared empty KSerializer array and a compare-and-set helper for
 * AtomicReferenceFieldUpdater fields.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlinx.serialization.KSerializer;

public abstract class AtomicFieldUtils {
    public static final KSerializer[] EMPTY_SERIALIZERS;
    static {
        KSerializer[] arr = new KSerializer[0];
        EMPTY_SERIALIZERS = arr;
    }

    /**
     * Retries the compare-and-set while the field still holds currentValue, returning true once it
     * succeeds and false as soon as another value is seen.
     */
    public static boolean compareAndSetLoop(AtomicReferenceFieldUpdater $this$compareAndSetLoop, Object instance, Object currentValue, Object newValue) {
        do {
            if ($this$compareAndSetLoop.compareAndSet(instance, currentValue, newValue)) return true;
        } while ($this$compareAndSetLoop.get(instance) == currentValue || $this$compareAndSetLoop.get(instance) == currentValue);
        return false;
    }
}
