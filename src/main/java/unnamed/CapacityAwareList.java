/*
 * A random-access list that can produce a mutable copy sized to a requested capacity.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface CapacityAwareList extends List, RandomAccess {
    CapacityAwareList mutableCopyWithCapacity(int capacity);
}
