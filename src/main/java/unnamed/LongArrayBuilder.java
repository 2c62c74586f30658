/*
 * Growable long buffer for kotlinx.serialization that builds an unsigned long array from the first
 * count values.
 */
package unnamed;

import kotlinx.serialization.internal.PrimitiveArrayBuilder;
import java.util.Arrays;

public final class LongArrayBuilder extends PrimitiveArrayBuilder {
    @Override
    public final Object build$kotlinx_serialization_core() {
        return UnsignedArrays.boxULongArray(Arrays.copyOf(values, count));
    }

    @Override
    public final void ensureCapacity$kotlinx_serialization_core(int minCapacity) {
        long[] current = values;
        if (current.length < minCapacity) {
            // Grows to the larger of minCapacity and double the current length: length 8 with
            // minCapacity 9 gives 16, and with minCapacity 20 gives 20.
            int newCapacity = current.length * 2;
            if (minCapacity < newCapacity) {
                minCapacity = newCapacity;
            }
            int newCapacity2 = minCapacity;
            values = Arrays.copyOf(current, newCapacity2);
        }
    }

    @Override
    public final int getPosition$kotlinx_serialization_core() {
        return count;
    }

    public int count;

    public long[] values;
}
