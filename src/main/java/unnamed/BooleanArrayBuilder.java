/*
 * Growable boolean buffer for kotlinx serialization: values holds the storage, size counts the
 * filled slots, and build returns a copy trimmed to size.
 */
package unnamed;

import java.util.Arrays;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;

public final class BooleanArrayBuilder extends PrimitiveArrayBuilder {
    public boolean[] values;
    public int size;

    @Override
    public final int getPosition$kotlinx_serialization_core() {
        return this.size;
    }

    @Override
    public final Object build$kotlinx_serialization_core() {
        return Arrays.copyOf(this.values, this.size);
    }

    @Override
    public final void ensureCapacity$kotlinx_serialization_core(int length) {
        boolean[] tmp = this.values;
        if (tmp.length < length) {
            // Grows to max(request, double), e.g. length 4 asked for 5 gives 8, asked for 20 gives
            // 20.
            int doubled = tmp.length * 2;
            this.values = Arrays.copyOf(tmp, Math.max(length, doubled));
        }
    }
}
