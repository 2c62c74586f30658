/*
 * Wraps a SortedNode root as an iterable sorted set whose changes return new wrappers instead of
 * altering this one. The list constructor picks the node representation by input size and pairs
 * every element with a null value. Iteration, equality and hashing all defer to the root.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ImmutableSortedSet implements Iterable {
    public final SortedNode root;

    public ImmutableSortedSet(List list, Comparator comparator) {
        // Looking elements up in an empty map yields null, so each element is paired with a null
        // value.
        Map emptyMap = Collections.emptyMap();
        // Small inputs are kept in sorted arrays, larger ones are built as a tree
        if (list.size() < 25) {
            // Sorts the caller's list in place, so the passed list is reordered as a side effect.
            Collections.sort(list, comparator);
            int size = list.size();
            Object[] objArr = new Object[size];
            Object[] objArr2 = new Object[size];
            int i = 0;
            for (Object t : list) {
                objArr[i] = t;
                objArr2[i] = emptyMap.get(t);
                i++;
            }
            this.root = new ArraySortedNode(comparator, objArr, objArr2);
            return;
        }
        this.root = SortedNodeBuilder.buildFrom(list, emptyMap, comparator);
    }

    public final ImmutableSortedSet headSet(Object t) {
        // Builds a new wrapper around whatever root.insert(t, null) returns; root is final, so
        // this set keeps its own root.
        return new ImmutableSortedSet(this.root.insert(t, null));
    }

    public final EntryMappingIterator iteratorFrom(Bound bound) {
        return new EntryMappingIterator(this.root.iteratorFrom(bound), 0);
    }

    public final ImmutableSortedSet remove(Object t) {
        SortedNode l = this.root.remove(t);
        // Returns this same instance when the node reports no change, so removing an absent
        // element allocates no new wrapper.
        return l == this.root ? this : new ImmutableSortedSet(l);
    }

    @Override
    public final Iterator iterator() {
        return new EntryMappingIterator(this.root.iterator(), 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImmutableSortedSet)) {
            return false;
        }
        return this.root.equals(((ImmutableSortedSet) obj).root);
    }

    @Override
    public final int hashCode() {
        return this.root.hashCode();
    }

    public ImmutableSortedSet(SortedNode sortedNode) {
        this.root = sortedNode;
    }
}
