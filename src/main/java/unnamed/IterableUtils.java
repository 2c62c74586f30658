package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;

/** The collection helpers under the name some callers use: ListUtils's, and these. */
public final class IterableUtils extends ListUtils {

    private IterableUtils() {
    }

    /** Adds the elements to the destination; whether it changed. */
    public static <T> boolean addAllTo(Iterable<? extends T> elements, Collection<? super T> destination) {
        return CollectionsKt.addAll(destination, elements);
    }

    public static <T> ArrayList<T> toArrayList(Iterable<? extends T> list) {
        return CollectionsKt.toCollection(list, new ArrayList<T>());
    }
}
