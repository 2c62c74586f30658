/*
 * Returns an iterator whose strategy depends on kind, and reads the untyped source and sortKey
 * fields to suit that kind: a mapping iterator over a sequence, a matcher given this object, a
 * sorted copy, or a plain sequence iterator over this object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.debug.internal.DebugProbesImpl$dumpCoroutinesInfoImpl$$inlined$sortedBy$1;

public final class MultiSourceIterable implements ItemCollection {
    public final int kind;
    public final Object source;
    public final Object sortKey;

    public MultiSourceIterable(int kind, Object source, Object sortKey) {
        this.kind = kind;
        this.source = source;
        this.sortKey = sortKey;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                SourceSequence sourceSequence = (SourceSequence) this.source;
                // Kind 0 treats source as a SourceSequence and sortKey as a Function1, and wraps
                // both in a MappingIterator.
                return new MappingIterator(new SequenceIterator(sourceSequence), (Function1) this.sortKey);
            case 1:
                return new MatchIterator(this);
            case 2:
                // Kind 2 copies every element of source into a new list, sorts that list with
                // sortKey as the comparator, and iterates the copy. Each call sorts again, and an
                // iterator already returned does not see later changes to source.
                ArrayList arrayList = new ArrayList();
                Iterator it = ((IterableHolder) this.source).iterator();
                while (it.hasNext()) {
                    arrayList.add(it.next());
                }
                kotlin.collections.CollectionsKt.sortWith(arrayList, (DebugProbesImpl$dumpCoroutinesInfoImpl$$inlined$sortedBy$1) this.sortKey);
                return arrayList.iterator();
            default:
                // Any kind other than 0, 1 or 2 wraps this object itself in a SequenceIterator.
                return new SequenceIterator(this);
        }
    }
}
