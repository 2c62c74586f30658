// The collection library's SingletonImmutableSet in the copied hash set (ImmutableHashSet.of
// returns it for one element): one non-null element.
package unnamed;

import com.google.common.collect.Iterators;
import java.util.Iterator;

public final class SingletonImmutableSet extends ImmutableHashSet {
    public final transient Object element;

    public SingletonImmutableSet(Object element) {
        super(0);
        this.element = element;
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final boolean contains(Object target) {
        return element.equals(target);
    }

    @Override
    public final Iterator iterator() {
        return Iterators.singletonIterator(element);
    }

    @Override
    public final int hashCode() {
        return element.hashCode();
    }
}
