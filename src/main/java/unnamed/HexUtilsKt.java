package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** The set and array helpers under the name some callers use: SetFactory's, and these. */
public final class HexUtilsKt extends SetFactory {

    private HexUtilsKt() {
    }

    /** Copies source[start until end] into destination from offset on; the arrays may be the same. */
    public static <T> T[] copyInto(T[] source, T[] destination, int offset, int start, int end) {
        return ArraysKt.copyInto(source, destination, offset, start, end);
    }

    public static String joinBytes(byte[] bytes, CharSequence separator, CharSequence prefix, CharSequence postfix,
                                   Function1<? super Byte, ? extends CharSequence> transform, int mask) {
        return joinToString(bytes, separator, prefix, postfix, transform, mask);
    }

    /** The parts that are not null, in order. */
    @SafeVarargs
    public static <T> List<T> nonNullParts(T... parts) {
        return CollectionsKt.listOfNotNull(parts);
    }
}
