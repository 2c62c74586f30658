package unnamed;

import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.sequences.Sequence;

/**
 * Set and array helpers of the Kotlin standard library (kotlin.collections), in the argument order
 * the app's code calls them by. The byte-array joins take the library's default-argument mask as
 * their last argument, as ListUtils.joinToString does.
 */
public class SetFactory {

    protected SetFactory() {
    }

    // Sets, in the order the elements came in.

    @SafeVarargs
    public static <T> Set<T> setOf(T... elements) {
        return SetsKt.setOf(elements);
    }

    @SafeVarargs
    public static <T> Set<T> of(T... elements) {
        return SetsKt.setOf(elements);
    }

    // Lists.

    public static List<Integer> asList(int[] values) {
        return ArraysKt.asList(values);
    }

    /** A copy of the row as a list. */
    public static List<Integer> cellOf(int[] row) {
        return ArraysKt.toList(row);
    }

    public static <T> List<T> toList(T[] items) {
        return ArraysKt.toList(items);
    }

    @SafeVarargs
    public static <T> List<T> listOfNotNull(T... elements) {
        return CollectionsKt.listOfNotNull(elements);
    }

    /** The array's elements as a lazy sequence. */
    public static <T> Sequence<T> from(T[] items) {
        return ArraysKt.asSequence(items);
    }

    // Arrays.

    public static <T> T first(T[] items) {
        return ArraysKt.first(items);
    }

    public static IntRange indicesOf(int[] values) {
        return ArraysKt.getIndices(values);
    }

    /** The bytes from start up to, not including, end. */
    public static byte[] copyRange(byte[] bytes, int start, int end) {
        return ArraysKt.copyOfRange(bytes, start, end);
    }

    /** The first bytes and then the second. */
    public static byte[] concat(byte[] first, byte[] second) {
        return ArraysKt.plus(first, second);
    }

    /** Sets every control byte of a hash table to empty (0x80). */
    public static void setEmpty(long[] control) {
        ArraysKt.fill(control, 0x8080808080808080L, 0, control.length);
    }

    // Bytes as text, e.g. a digest in hex: mask bit 0 leaves the separator at ", ", bits 1 and 2
    // the prefix and postfix at "", bit 5 the transform at none.

    public static String joinToString(byte[] bytes, CharSequence separator, CharSequence prefix,
                                      CharSequence postfix, Function1<? super Byte, ? extends CharSequence> transform,
                                      int mask) {
        return ArraysKt.joinToString(bytes,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                -1, "...",
                (mask & 32) != 0 ? null : transform);
    }

    public static String join(byte[] bytes, CharSequence separator, CharSequence prefix, CharSequence postfix,
                              Function1<? super Byte, ? extends CharSequence> transform, int mask) {
        return joinToString(bytes, separator, prefix, postfix, transform, mask);
    }

    public static String toHexString(byte[] bytes, CharSequence separator, CharSequence prefix,
                                     CharSequence postfix, Function1 transform,
                                     int mask) {
        return joinToString(bytes, separator, prefix, postfix, transform, mask);
    }

    public static String encodeHex(byte[] bytes, CharSequence separator, CharSequence prefix,
                                   CharSequence postfix, Function1 transform,
                                   int mask) {
        return joinToString(bytes, separator, prefix, postfix, transform, mask);
    }
}
