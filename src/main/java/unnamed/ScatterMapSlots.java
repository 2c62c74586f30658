// For the bundled copy of androidx.collection's MutableObjectLongMap (ObjectLongMap): the served collection 1.5.0 offers no public form of this search.
package unnamed;

import androidx.collection.ScatterMapKt;

public abstract class ScatterMapSlots {
    /** Returns the first slot in [start, end) whose metadata is Empty, or -1 when there is none. */
    public static final int findEmptySlot(long[] metadata, int start, int end) {
        for (int index = start; index < end; index++) {
            if (ScatterMapKt.readRawMetadata(metadata, index) == ScatterMapKt.Empty) {
                return index;
            }
        }
        return -1;
    }
}
