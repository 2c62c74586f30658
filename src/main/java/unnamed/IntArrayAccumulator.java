/*
 * Collects decoded ints into buffer, which grows on demand. A caller must call ensureCapacity
 * before writing buffer[position] and then advance position. build returns a copy trimmed to
 * position, so slots beyond it never leak out.
 */
package unnamed;

import java.util.Arrays;
import kotlinx.serialization.internal.PrimitiveArrayBuilder;

/**
 * Growable int[] that IntArrayCodec fills while decoding; only the first position slots hold
 * values.
 */
public final class IntArrayAccumulator extends PrimitiveArrayBuilder {
    public int[] buffer;
    public int position;

    @Override
    public final int getPosition$kotlinx_serialization_core() {
        return this.position;
    }

    @Override
    public final Object build$kotlinx_serialization_core() {
        return Arrays.copyOf(this.buffer, this.position);
    }

    @Override
    public final void ensureCapacity$kotlinx_serialization_core(int requiredCapacity) {
        ensureCapacity(requiredCapacity);
    }

    public final void ensureCapacity(int requiredCapacity) {
        int[] current = this.buffer;
        if (current.length < requiredCapacity) {
            // The buffer grows to at least double its length. A length-4 buffer asked for 5
            // becomes 8, and asked for 20 becomes 20. buffer must already be set before this runs.
            this.buffer = Arrays.copyOf(current, Math.max(requiredCapacity, current.length * 2));
        }
    }
}
