package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

/** A set helper of the Kotlin standard library under the name some callers use. */
public final class Tk1 {

    private Tk1() {
    }

    /** A new set of the set's elements but the element. */
    public static <T> Set<T> f(Set<? extends T> set, T element) {
        return SetsKt.minus(set, element);
    }
}
