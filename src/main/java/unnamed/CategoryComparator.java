package unnamed;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/** Orders items by the key the selector gives each: kind 3 puts the largest first, other kinds the smallest. */
public final class CategoryComparator implements Comparator {
    public final Function1 selector;
    public final int kind;

    public CategoryComparator(Function1 selector, int kind) {
        this.selector = selector;
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        Comparable keyA = (Comparable) selector.invoke(a);
        Comparable keyB = (Comparable) selector.invoke(b);
        return kind == 3 ? ComparisonsKt.compareValues(keyB, keyA) : ComparisonsKt.compareValues(keyA, keyB);
    }
}
