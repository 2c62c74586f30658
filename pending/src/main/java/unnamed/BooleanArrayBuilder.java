package unnamed;

import java.util.Arrays;

public final class BooleanArrayBuilder extends GrowableBuffer {
    public boolean[] values;
    public int size;

    @Override
    public final int position() {
        return this.size;
    }

    @Override
    public final Object build() {
        return Arrays.copyOf(this.values, this.size);
    }

    @Override
    public final void ensureCapacity(int length) {
        boolean[] tmp = this.values;
        if (tmp.length < length) {
            int doubled = tmp.length * 2;
            this.values = Arrays.copyOf(tmp, Math.max(length, doubled));
        }
    }
}
