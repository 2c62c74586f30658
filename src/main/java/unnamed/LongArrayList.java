/*
 * A growable long array for kotlinx serialization: values is the storage, and count is the filled
 * part that position reports and build copies out.
 */
package unnamed;

import java.util.Arrays;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;

public final class LongArrayList extends PrimitiveArrayBuilder {
    public long[] values;
    public int count;

    @Override
    public final Object build$kotlinx_serialization_core() {
        return Arrays.copyOf(this.values, this.count);
    }

    @Override
    public final void ensureCapacity$kotlinx_serialization_core(int minCapacity) {
        // Grows only when the array is too small, by doubling or by jumping to minCapacity. For
        // example, length 4 needing 5 becomes 8, and length 4 needing 20 becomes 20.
        if (this.values.length < minCapacity) {
            int newCapacity = this.values.length * 2;
            if (newCapacity < minCapacity) {
                newCapacity = minCapacity;
            }
            this.values = Arrays.copyOf(this.values, newCapacity);
        }
    }

    @Override
    public final int getPosition$kotlinx_serialization_core() {
        return this.count;
    }
}
