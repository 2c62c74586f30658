/*
 * Base for sets built on SafeCollection that gives them Set value equality: two sets are equal
 * when they hold the same elements, whatever their concrete classes.
 */
package unnamed;

import java.util.Set;

public abstract class AbstractSafeSet extends SafeCollection implements Set {

    public static final int DEFAULT_FLAGS = 0;
    public transient ImmutableListBase cachedView;

    @Override
    public final boolean equals(Object o) {
        boolean z = true;
        if (o == this) {
            return true;
        }
        if (o instanceof AbstractSafeSet) {
            ((AbstractSafeSet) o).getClass();
            ((ConcreteSafeSet) o).getClass();
        }
        if (o != this) {
            if (!(o instanceof Set)) {
                z = false;
            } else {
                Set set = (Set) o;
                // Equal size plus containsAll in one direction is enough for sets: with matching
                // sizes, every element of the other set being present here means the contents
                // match.
                try {
                    if (set.size() != size() || !containsAll(set)) {
                        return false;
                    }
                } catch (NullPointerException | ClassCastException e) {
                    return false;
                }
            }
        }
        return z;
    }

    public AbstractSafeSet(int capacity) {
        super(capacity);
    }
}
