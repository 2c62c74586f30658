// A comparator followed by a tie-break; kind picks the tie-break.
package unnamed;

import java.util.Comparator;
import java.util.Map;
import kotlin.comparisons.ComparisonsKt;

/** Orders by first; where first finds two equal, kind 1 orders map entries by key. */
public final class WrappedComparator implements Comparator {
    public final Comparator first;
    public final int kind;

    public WrappedComparator(Comparator first, int kind) {
        this.first = first;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        int order = first.compare(a, b);
        if (order != 0) {
            return order;
        }
        if (kind != 1) {
            throw new IllegalArgumentException("No tie-break of kind " + kind);
        }
        return ComparisonsKt.compareValues((Comparable) ((Map.Entry) a).getKey(), (Comparable) ((Map.Entry) b).getKey());
    }
}
