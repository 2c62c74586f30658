package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** The collection helpers under the name some callers use: ListUtils's, and these. */
public final class eJ extends ListUtils {

    private eJ() {
    }

    public static <T> Set<T> F0(Iterable<? extends T> list) {
        return CollectionsKt.toSet(list);
    }

    public static <T> List<T> J(Iterable<? extends T> list) {
        return CollectionsKt.distinct(list);
    }

    public static <T> List<T> K(Iterable<? extends T> list, int n) {
        return CollectionsKt.drop(list, n);
    }

    public static <T> T O(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    public static <T> T Y(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }

    /** A new list of the list's elements and then the other elements. */
    public static <T> ArrayList<T> l0(Iterable<? extends T> elements, Collection<? extends T> list) {
        return plus(list, elements);
    }

    public static <T> ArrayList<T> m0(Collection<? extends T> list, T element) {
        return plus(list, element);
    }

    public static <T> List<T> r0(Iterable<? extends T> list, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(list, comparator);
    }

    public static <T> T elementOrNull(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static <T> String joinWith(Iterable<? extends T> list, CharSequence separator, CharSequence prefix,
                                      CharSequence postfix, Function1<? super T, ? extends CharSequence> transform,
                                      int mask) {
        return joinToString(list, separator, prefix, postfix, transform, mask);
    }
}
