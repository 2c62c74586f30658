/*
 * Appends floats to the inherited values array and count, enlarging the array when it is full.
 */
package unnamed;

import java.util.Arrays;

public final class GrowableFloatList extends FloatListBase {
    public final void add(final float value) {
        int newSize = this.count + 1;
        if (this.values.length < newSize) {
            float[] oldElements = this.values;
            // Grows to 1.5 times the old length, or to exactly newSize if that is larger: length 4
            // becomes 6, and length 0 or 1 becomes newSize.
            int newCapacity = Math.max(newSize, (oldElements.length * 3) / 2);
            float[] newElements = Arrays.copyOf(oldElements, newCapacity);
            this.values = newElements;
        }
        this.values[this.count] = value;
        this.count++;
    }
}
