package unnamed;

import java.util.Arrays;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;

/**
 * Collects ints for kotlinx serialization in a growable array. The build step returns the first
 * size entries as an unsigned-int array.
 */
public final class IntArrayBuilder extends PrimitiveArrayBuilder {
    public int[] values;
    public int size;

    @Override
    public final Object build$kotlinx_serialization_core() {
        // Copies only the filled part, so spare capacity is dropped.
        int[] copy = Arrays.copyOf(this.values, this.size);
        return UnsignedArrays.boxUIntArray(copy);
    }

    @Override
    public final void ensureCapacity$kotlinx_serialization_core(int i) {
        int[] current = this.values;
        // Grows to the larger of the request and double the current length: with length 4, a
        // request for 5 gives 8, while a request for 10 gives 10.
        if (current.length < i) {
            int doubled = current.length * 2;
            if (i < doubled) {
                i = doubled;
            }
            this.values = Arrays.copyOf(current, i);
        }
    }

    @Override
    public final int getPosition$kotlinx_serialization_core() {
        return this.size;
    }
}
