package unnamed;

import kotlin.collections.CollectionsKt;

/** The collection helpers under the name some callers use: ListUtils's, and this. */
public final class fJ extends ListUtils {

    private fJ() {
    }

    public static <T> int e(Iterable<? extends T> list, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(list, fallback);
    }
}
