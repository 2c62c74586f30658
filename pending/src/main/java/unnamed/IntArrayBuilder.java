package unnamed;

import java.util.Arrays;

public final class IntArrayBuilder extends QY0 {
    public int[] values;
    public int size;

    @Override
    public final Object a() {
        int[] copy = Arrays.copyOf(this.values, this.size);
        return new Rz1(copy);
    }

    @Override
    public final void b(int i) {
        int[] current = this.values;
        if (current.length < i) {
            int doubled = current.length * 2;
            if (i < doubled) {
                i = doubled;
            }
            this.values = Arrays.copyOf(current, i);
        }
    }

    @Override
    public final int d() {
        return this.size;
    }
}
