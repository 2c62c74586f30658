/*
 * Orders ItemFilter items by a list of sort keys, trying each key in turn until one tells the two
 * items apart. Each key's selector is bound to the shared Callback2 context and applied to both
 * items, so every key is evaluated through the same context.
 */
package unnamed;

import com.google.firebase.firestore.pipeline.Ordering;
import java.util.Comparator;

public final class MultiKeyComparator implements Comparator {
    public final Ordering[] sortKeys;
    public final Callback2 context;

    public MultiKeyComparator(Ordering[] sortKeys, Callback2 callback2) {
        this.sortKeys = sortKeys;
        this.context = callback2;
    }

    @Override
    public final int compare(Object object1, Object object2) {
        ItemFilter item1 = (ItemFilter) object1;
        ItemFilter item2 = (ItemFilter) object2;
        Ordering[] sortKeys = this.sortKeys;
        int i = 0;
        for (Ordering sortKey : sortKeys) {
            KeySelector selector = sortKey.selector;
            Callback2 context = this.context;
            SortValue sv1 = (SortValue) selector.bind(context).invoke(item1);
            SortValue sv2 = (SortValue) selector.bind(context).invoke(item2);
            // Empty or invalid values compare as the shared "missing" marker
            int result = ComparisonUtils.compare(
                    !sv1.isEmpty() && !sv1.isInvalid() ? sv1.value() : ComparisonUtils.MISSING,
                    !sv2.isEmpty() && !sv2.isInvalid() ? sv2.value() : ComparisonUtils.MISSING);
            if (result != 0) {
                // A descending key flips the sign of the result; if every key ties, i stays 0 and
                // the two items compare as equal.
                i = sortKey.direction == Ordering.Direction.ASCENDING ? result : -result;
                break;
            }
        }
        return i;
    }
}
