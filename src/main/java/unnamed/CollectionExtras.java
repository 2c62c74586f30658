/*
 * Adds two static helpers to the ones inherited from ListUtils: a bounds-checked element lookup
 * and a joiner that hands all its arguments on to the inherited joinToString.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** The collection helpers under the name some callers use: ListUtils's, and these. */
public final class CollectionExtras extends ListUtils {

    private CollectionExtras() {
    }

    /**
     * The index comes before the list here, and any index below zero or at or past the size gives
     * null instead of throwing.
     */
    public static <T> T elementOrNull(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static <T> String joinWith(Iterable<? extends T> list, CharSequence separator, CharSequence prefix,
                                      CharSequence postfix, Function1<? super T, ? extends CharSequence> transform,
                                      int mask) {
        return joinToString(list, separator, prefix, postfix, transform, mask);
    }
}
