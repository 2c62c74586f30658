// kotlinx.serialization's UShortArrayBuilder (its fields private in the served jar) for the copied
// UnsignedShortArraySerializer, building the copy's UShortArray (ReadOnlyUShortList).
package unnamed;

import java.util.Arrays;

public final class UnsignedShortArrayBuilder extends ArrayBuilderBase {
    public short[] buffer;
    public int position;

    public void ensureCapacity(int requiredCapacity) {
        if (this.buffer.length < requiredCapacity) {
            this.buffer = Arrays.copyOf(this.buffer, Math.max(requiredCapacity, this.buffer.length * 2));
        }
    }

    @Override
    public int getPosition$kotlinx_serialization_core() {
        return this.position;
    }

    @Override
    public void ensureCapacity$kotlinx_serialization_core(int requiredCapacity) {
        ensureCapacity(requiredCapacity);
    }

    @Override
    public Object build$kotlinx_serialization_core() {
        return new ReadOnlyUShortList(Arrays.copyOf(this.buffer, this.position));
    }
}
