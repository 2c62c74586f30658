/*
 * A growable double buffer used by kotlinx serialization to build primitive arrays. values holds
 * the capacity, size counts the filled slots, and build returns a copy trimmed to size.
 */
package unnamed;

import java.util.Arrays;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;

public final class DoubleList extends PrimitiveArrayBuilder {

    public double[] values;

    public int size;

    @Override // unnamed.GrowableBuffer
    public final Object build$kotlinx_serialization_core() {
        return Arrays.copyOf(this.values, this.size);
    }

    @Override // unnamed.GrowableBuffer
    public final void ensureCapacity$kotlinx_serialization_core(int i) {
        double[] dArr = this.values;
        if (dArr.length < i) {
            // Grows to double the current length, or to the requested size if doubling is not
            // enough. For example, length 4 asked for 6 grows to 8, and asked for 20 grows to 20.
            double[] dArrCopyOf = Arrays.copyOf(dArr, dArr.length * 2 >= i ? dArr.length * 2 : i);
            this.values = dArrCopyOf;
        }
    }

    @Override // unnamed.GrowableBuffer
    public final int getPosition$kotlinx_serialization_core() {
        return this.size;
    }
}
