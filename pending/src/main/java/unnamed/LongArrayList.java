package unnamed;

import java.util.Arrays;

public final class LongArrayList extends GrowableBuffer {
    public long[] values;
    public int count;

    @Override
    public final Object toArray() {
        return Arrays.copyOf(this.values, this.count);
    }

    @Override
    public final void ensureCapacity(int minCapacity) {
        if (this.values.length < minCapacity) {
            int newCapacity = this.values.length * 2;
            if (newCapacity < minCapacity) {
                newCapacity = minCapacity;
            }
            this.values = Arrays.copyOf(this.values, newCapacity);
        }
    }

    @Override
    public final int size() {
        return this.count;
    }
}
