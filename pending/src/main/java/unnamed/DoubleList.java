package unnamed;

import java.util.Arrays;

public final class DoubleList extends GrowableBuffer {

    public double[] values;

    public int size;

    @Override // unnamed.GrowableBuffer
    public final Object build() {
        return Arrays.copyOf(this.values, this.size);
    }

    @Override // unnamed.GrowableBuffer
    public final void ensureCapacity(int i) {
        double[] dArr = this.values;
        if (dArr.length < i) {
            double[] dArrCopyOf = Arrays.copyOf(dArr, dArr.length * 2 >= i ? dArr.length * 2 : i);
            this.values = dArrCopyOf;
        }
    }

    @Override // unnamed.GrowableBuffer
    public final int count() {
        return this.size;
    }
}
