/*
 * Collects bytes in a growable array for kotlinx.serialization, then passes a copy of exactly the
 * filled part to UnsignedArrays.boxUByteArray as the result.
 */
package unnamed;

import kotlinx.serialization.internal.PrimitiveArrayBuilder;
import java.util.Arrays;

public final class ByteStringBuilder extends PrimitiveArrayBuilder {
    public byte[] buffer;
    public int size;

    @Override
    public final Object build$kotlinx_serialization_core() {
        // Copies only the first size bytes, so spare capacity never reaches the result.
        byte[] copyOf = Arrays.copyOf(this.buffer, this.size);
        return UnsignedArrays.boxUByteArray(copyOf);
    }

    @Override
    public final void ensureCapacity$kotlinx_serialization_core(int capacity) {
        byte[] current = this.buffer;
        if (current.length < capacity) {
            // Grows to the larger of twice the current length and the request: length 8 asked for
            // 10 gives 16, while asked for 20 it gives 20.
            int length = current.length * 2;
            if (capacity < length) {
                capacity = length;
            }
            this.buffer = Arrays.copyOf(current, capacity);
        }
    }

    @Override
    public final int getPosition$kotlinx_serialization_core() {
        return this.size;
    }
}
