/*
 * A random-access List that can produce a copy of itself for a requested capacity.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface SliceableList extends List, RandomAccess {
    SliceableList copyWithCapacity(int capacity);
}
