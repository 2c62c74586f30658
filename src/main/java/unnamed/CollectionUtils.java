package unnamed;

import kotlin.collections.CollectionsKt;

/**
 * The collection helpers of the Kotlin standard library under the name some callers use; they are
 * ListUtils's. Only limit differs: here it gives a collection's size (or the fallback for a
 * collection of unknown size), the capacity for a list built from it.
 */
public final class CollectionUtils extends ListUtils {

    private CollectionUtils() {
    }

    public static <T> int limit(Iterable<? extends T> list, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(list, fallback);
    }
}
