package unnamed;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** The collection helpers under the name some callers use: ListUtils's, and these. */
public final class CollectionOps extends ListUtils {

    private CollectionOps() {
    }

    public static <T> List<T> sortedCopy(Iterable<? extends T> list, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(list, comparator);
    }

    /** The values in their natural order, for a percentile. */
    public static <T> List<T> valuesList(Iterable<? extends T> values) {
        return sorted(values);
    }
}
