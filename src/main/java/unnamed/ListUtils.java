/*
 * Static pass-throughs to kotlin.collections that rename a library helper or reorder its
 * arguments; most methods forward one call, while plus, average and joinToString do some work of
 * their own. Many names are aliases that forward to the same call (take, takeFirst, limit,
 * trimTo), so editing one alias changes only that name. Results follow the library's rules:
 * asList, listOf and of wrap the varargs array, asIterable returns its argument, and most other
 * helpers build a new collection. First, last, single, max and min throw on an empty input, while
 * their OrNull forms return null. Nothing here holds state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;

/**
 * The collection helpers of the Kotlin standard library (kotlin.collections), in the argument
 * order the app's code calls them by: counts come first where the callers put them first
 * (take(n, list)). joinToString takes the library's default-argument mask as its last argument:
 * bit 0 leaves the separator at ", ", bits 1 and 2 the prefix and postfix at "", bit 5 the
 * transform at none. Some callers use other names for the same helpers (CollectionUtils); those
 * classes extend this one, so the helpers are written once.
 */
public class ListUtils {

    /**
     * Protected rather than private so ListFactory, ListOps, ListUtil and ListUtilsKt can extend
     * it; every member is static, so no instance is ever needed.
     */
    protected ListUtils() {
    }

    // Building lists.

    @SafeVarargs
    public static <T> List<T> asList(T... items) {
        // Wraps the varargs array without copying: the list has a fixed size, so add or remove
        // throws UnsupportedOperationException, and set writes through to the array.
        return ArraysKt.asList(items);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        // Same fixed-size view of the varargs array as asList.
        return ArraysKt.asList(items);
    }

    @SafeVarargs
    public static <T> List<T> of(T... items) {
        return ArraysKt.asList(items);
    }

    /** The element alone in a list, or an empty list for null. */
    public static <T> List<T> listOfNotNull(T element) {
        return CollectionsKt.listOfNotNull(element);
    }

    @SafeVarargs
    public static <T> List<T> listOfNotNull(T... elements) {
        // Drops the null entries and keeps the rest in order: (a, null, b) gives [a, b].
        return CollectionsKt.listOfNotNull(elements);
    }

    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... items) {
        // A growable ArrayList of the items, unlike the fixed-size asList.
        return CollectionsKt.arrayListOf(items);
    }

    @SafeVarargs
    public static <T> List<T> mutableListOf(T... items) {
        return CollectionsKt.mutableListOf(items);
    }

    /** Adds the elements to the destination; whether it changed. */
    public static <T> boolean addAll(Iterable<? extends T> elements, Collection<? super T> destination) {
        // The arguments run the other way from Kotlin's addAll, elements first and destination
        // second; adding to a set that already holds every element returns false.
        return CollectionsKt.addAll(destination, elements);
    }

    /** The list with the entry added at the end. */
    public static <T> List<T> updatedWith(Collection<? extends T> list, T entry) {
        // Builds a new list; the collection passed in is left unchanged.
        return CollectionsKt.plus(list, entry);
    }

    /** A new list of the list's elements and then the element. */
    public static <T> ArrayList<T> plus(Iterable<? extends T> list, T element) {
        // Sized up front: a 3-element list gives capacity 4, while an iterable that is not a
        // Collection counts as 10, giving 11.
        ArrayList<T> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10) + 1);
        CollectionsKt.addAll(result, list);
        result.add(element);
        return result;
    }

    /** A new list of the list's elements and then the other's. */
    public static <T> ArrayList<T> plus(Iterable<? extends T> list, Iterable<? extends T> elements) {
        // A 3-element list plus a 2-element set gives capacity 5; either side that is not a
        // Collection counts as 10.
        ArrayList<T> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10)
                + CollectionsKt.collectionSizeOrDefault(elements, 10));
        CollectionsKt.addAll(result, list);
        CollectionsKt.addAll(result, elements);
        return result;
    }

    // The two-list forms as the app's code calls them, the list second (as in addAll):
    // plus(elements, list) is the list's elements and then the other's; minus(elements, list)
    // the list's elements that are not among the others.

    public static <T> ArrayList<T> plus(Iterable<? extends T> elements, Collection<? extends T> list) {
        // The second argument's elements come first: elements [1, 2] with list [3] give [3, 1, 2].
        // The casts make this call use the two-iterable form rather than the single-element one.
        return plus((Iterable<? extends T>) list, (Iterable<? extends T>) elements);
    }

    /**
     * plusAll, concat and merge repeat the call above under other names, with the same order.
     */
    public static <T> ArrayList<T> plusAll(Iterable<? extends T> elements, Collection<? extends T> list) {
        return plus(elements, list);
    }

    public static <T> ArrayList<T> concat(Iterable<? extends T> elements, Collection<? extends T> list) {
        return plus(elements, list);
    }

    public static <T> ArrayList<T> merge(Iterable<? extends T> elements, Collection<? extends T> list) {
        return plus(elements, list);
    }

    public static <T> List<T> minus(Iterable<? extends T> elements, Collection<? extends T> list) {
        // The roles here are the reverse of minus(list, elements) below, though the two differ
        // only in the second parameter's type: elements [2] with list [1, 2, 3] give [1, 3].
        return CollectionsKt.minus(list, elements);
    }

    /**
     * append, appendItem, appendPair and plusElement all make a new list: [a, b] with c gives [a,
     * b, c].
     */
    public static <T> ArrayList<T> append(Iterable<? extends T> list, T element) {
        return plus(list, element);
    }

    public static <T> ArrayList<T> appendItem(Iterable<? extends T> list, T element) {
        return plus(list, element);
    }

    public static <T> ArrayList<T> appendPair(Iterable<? extends T> list, T element) {
        return plus(list, element);
    }

    public static <T> ArrayList<T> plusElement(Iterable<? extends T> list, T element) {
        return plus(list, element);
    }

    public static <T> List<T> minus(Iterable<? extends T> list, T element) {
        // Removes only the first element equal to element: [a, b, a] minus a gives [b, a].
        return CollectionsKt.minus(list, element);
    }

    public static <T> List<T> minus(Iterable<? extends T> list, Iterable<? extends T> elements) {
        // Removes every occurrence of each of the elements: [a, b, a] minus [a] gives [b].
        return CollectionsKt.minus(list, elements);
    }

    /**
     * The list with element added at the end. The skin journal calls it on the entries left after
     * it drops the day's old one, so the day's new entry takes its place.
     */
    public static <T> List<T> filterOut(Iterable<? extends T> list, T element) {
        return CollectionsKt.plus(list, element);
    }

    public static <T> ArrayList<T> filterNotNull(Iterable<? extends T> list) {
        // Copies the non-null elements, in order, into a new ArrayList.
        return CollectionsKt.filterNotNullTo(list, new ArrayList<T>());
    }

    public static <T> List<T> distinct(Iterable<? extends T> list) {
        // Keeps the first of equal elements, in their original order: [b, a, b] gives [b, a].
        return CollectionsKt.distinct(list);
    }

    public static <T> List<T> reversed(Iterable<? extends T> list) {
        // Returns a new list; the input keeps its order.
        return CollectionsKt.reversed(list);
    }

    /** Windows of size elements, moving step elements at a time; a short last window is kept. */
    public static <T> ArrayList<List<T>> chunked(Iterable<? extends T> list, int size, int step) {
        // [1, 2, 3, 4, 5] with size 2 and step 2 gives [[1, 2], [3, 4], [5]]; with size 3 and step
        // 1, the last windows are [4, 5] and [5]. A size or step below 1 throws
        // IllegalArgumentException.
        return new ArrayList<>(CollectionsKt.windowed(list, size, step, true));
    }

    public static <T> List<Pair<T, T>> zipWithNext(Iterable<? extends T> list) {
        // [a, b, c] gives [(a, b), (b, c)]; fewer than two elements give an empty list.
        return CollectionsKt.zipWithNext(list);
    }

    public static <T> Iterable<IndexedValue<T>> withIndex(Iterable<? extends T> list) {
        // Lazy: each IndexedValue is made as the result is iterated, with indices counted from 0.
        return CollectionsKt.withIndex(list);
    }

    // Sorting.

    /** The elements in their natural order; they must be Comparable with each other. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> List<T> sorted(Iterable<? extends T> list) {
        // The raw cast skips the compile-time Comparable check, so whether the elements can be
        // compared is only found out at run time.
        return CollectionsKt.sorted((Iterable) list);
    }

    public static <T extends Comparable<? super T>> List<T> sortedCopy(Iterable<? extends T> list) {
        // Same natural order as sorted, with the Comparable bound checked at compile time.
        return CollectionsKt.sorted(list);
    }

    public static <T> List<T> sorted(Iterable<? extends T> list, Comparator<? super T> comparator) {
        // The sort is stable: elements the comparator calls equal keep their input order.
        return CollectionsKt.sortedWith(list, comparator);
    }

    public static <T> List<T> sortedWith(Iterable<? extends T> list, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(list, comparator);
    }

    public static <T> List<T> sortedBy(Iterable<? extends T> list, Comparator<? super T> comparator) {
        // Unlike Kotlin's sortedBy, this takes a comparator rather than a key selector, and sorts
        // just as sortedWith does.
        return CollectionsKt.sortedWith(list, comparator);
    }

    /**
     * Returns a sorted copy; the list passed in keeps its order.
     */
    public static <T> List<T> sort(Iterable<? extends T> list, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(list, comparator);
    }

    // Parts.

    public static <T> List<T> take(int n, Iterable<? extends T> list) {
        // An n larger than the size gives the whole list, 0 gives an empty one, and a negative n
        // throws IllegalArgumentException.
        return CollectionsKt.take(list, n);
    }

    public static <T> List<T> take(Iterable<? extends T> list, int n) {
        return CollectionsKt.take(list, n);
    }

    public static <T> List<T> takeFirst(int n, Iterable<? extends T> list) {
        return CollectionsKt.take(list, n);
    }

    public static <T> List<T> takeFirst(Iterable<? extends T> list, int n) {
        return CollectionsKt.take(list, n);
    }

    /**
     * limit, limitTo, keepAtMost and trimTo are take with the count first.
     */
    public static <T> List<T> limit(int n, Iterable<? extends T> list) {
        return CollectionsKt.take(list, n);
    }

    public static <T> List<T> limitTo(int n, Iterable<? extends T> list) {
        return CollectionsKt.take(list, n);
    }

    public static <T> List<T> keepAtMost(int n, Iterable<? extends T> list) {
        return CollectionsKt.take(list, n);
    }

    public static <T> List<T> trimTo(int n, Iterable<? extends T> list) {
        return CollectionsKt.take(list, n);
    }

    public static <T> List<T> takeLast(int n, List<? extends T> list) {
        // takeLast(2, [a, b, c]) gives [b, c]; a negative n throws IllegalArgumentException.
        return CollectionsKt.takeLast(list, n);
    }

    public static <T> List<T> takeLast(int n, Iterable<? extends T> list) {
        // The iterable is copied to a list first because the library's takeLast is defined on
        // lists only.
        return CollectionsKt.takeLast(CollectionsKt.toList(list), n);
    }

    public static <T> List<T> lastItems(int n, List<? extends T> list) {
        return CollectionsKt.takeLast(list, n);
    }

    public static <T> List<T> takeRightSafe(List<? extends T> list, int n) {
        return CollectionsKt.takeLast(list, n);
    }

    public static <T> List<T> drop(Iterable<? extends T> list, int n) {
        // A negative n throws; an n past the size gives an empty list.
        return CollectionsKt.drop(list, n);
    }

    /** All but the first n elements. */
    public static <T> List<T> tail(int n, Iterable<? extends T> list) {
        return CollectionsKt.drop(list, n);
    }

    public static <T> List<T> dropLast(int n, Iterable<? extends T> list) {
        // Copied to a list first, as for takeLast: dropLast(1, [a, b, c]) gives [a, b].
        return CollectionsKt.dropLast(CollectionsKt.toList(list), n);
    }

    // Elements.

    public static <T> T getOrNull(int index, List<? extends T> list) {
        // Null for any index outside 0 to size - 1, negative ones included; a stored null element
        // gives null as well, so the two cases can't be told apart.
        return CollectionsKt.getOrNull(list, index);
    }

    public static <T> T first(Iterable<? extends T> list) {
        // Throws NoSuchElementException on an empty input; firstOrNull returns null instead.
        return CollectionsKt.first(list);
    }

    public static <T> T firstOrNull(Iterable<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static <T> T last(Iterable<? extends T> list) {
        // Throws NoSuchElementException on an empty input, as lastElement does; lastOrNull returns
        // null.
        return CollectionsKt.last(list);
    }

    public static <T> T lastElement(Iterable<? extends T> list) {
        return CollectionsKt.last(list);
    }

    public static <T> T lastOrNull(Iterable<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }

    public static <T> T single(Iterable<? extends T> list) {
        // Throws NoSuchElementException when empty and IllegalArgumentException when there is more
        // than one element.
        return CollectionsKt.single(list);
    }

    public static <T> boolean contains(Iterable<? extends T> list, T element) {
        return CollectionsKt.contains(list, element);
    }

    public static <T> int lastIndex(List<? extends T> list) {
        // The size minus one, so an empty list gives -1 and a loop from 0 to lastIndex runs no
        // times.
        return CollectionsKt.getLastIndex(list);
    }

    public static <T> int getLastIndex(List<? extends T> list) {
        return CollectionsKt.getLastIndex(list);
    }

    /** The valid indices of the collection, 0 until its size. */
    public static IntRange indices(Collection<?> collection) {
        // An empty collection gives 0..-1, a range that holds no values.
        return CollectionsKt.getIndices(collection);
    }

    // Numbers.

    /** The mean of the numbers, NaN for none. */
    public static double average(Iterable<? extends Number> numbers) {
        // Numbers of any kind are mixed as doubles: [1, 2, 4] gives 7 / 3, about 2.33, and [1,
        // 2.5] gives 1.75.
        double sum = 0.0;
        int count = 0;
        for (Number n : numbers) {
            sum += n.doubleValue();
            count++;
        }
        return count == 0 ? Double.NaN : sum / count;
    }

    public static double averageOf(Iterable<? extends Number> numbers) {
        return average(numbers);
    }

    public static double averageOfDoubles(Iterable<? extends Number> numbers) {
        return average(numbers);
    }

    public static double averageOfInts(Iterable<? extends Number> numbers) {
        return average(numbers);
    }

    public static int sum(Iterable<Integer> numbers) {
        // Adds as Int, so a total past Int.MAX_VALUE wraps around without an error.
        return CollectionsKt.sumOfInt(numbers);
    }

    public static <T extends Comparable<? super T>> T max(Iterable<? extends T> list) {
        // Throws NoSuchElementException on an empty input, as min and maxOfList do.
        return CollectionsKt.maxOrThrow(list);
    }

    public static <T extends Comparable<? super T>> T maxOfList(Iterable<? extends T> list) {
        return CollectionsKt.maxOrThrow(list);
    }

    public static <T extends Comparable<? super T>> T min(Iterable<? extends T> list) {
        return CollectionsKt.minOrThrow(list);
    }

    public static <T extends Comparable<? super T>> T maxOrNull(Iterable<? extends T> list) {
        // Null on an empty input instead of throwing, as minOrNull is.
        return CollectionsKt.maxOrNull(list);
    }

    public static <T extends Comparable<? super T>> T minOrNull(Iterable<? extends T> list) {
        return CollectionsKt.minOrNull(list);
    }

    public static <T> T maxWithOrNull(Iterable<? extends T> list, Comparator<? super T> comparator) {
        // Among elements the comparator calls equal, the first one found is kept.
        return CollectionsKt.maxWithOrNull(list, comparator);
    }

    public static <T> int collectionSizeOrDefault(Iterable<? extends T> list, int fallback) {
        // The size when the iterable is a Collection, otherwise fallback; plus above uses it this
        // way to size its lists, as the three aliases below do.
        return CollectionsKt.collectionSizeOrDefault(list, fallback);
    }

    public static <T> int sizeOrDefault(Iterable<? extends T> list, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(list, fallback);
    }

    public static <T> int capacityFor(Iterable<? extends T> list, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(list, fallback);
    }

    public static <T> int initialCapacity(Iterable<? extends T> list, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(list, fallback);
    }

    // Overflow of a count or an index past Int.MAX_VALUE, as the library's count and
    // forEachIndexed report it (ArithmeticException).

    public static void throwCountOverflow() {
        // Never returns normally.
        CollectionsKt.throwCountOverflow();
    }

    public static void countOverflow() {
        CollectionsKt.throwCountOverflow();
    }

    public static void throwOverflow() {
        CollectionsKt.throwCountOverflow();
    }

    public static void throwSumOverflow() {
        // Throws the same count-overflow exception as the three above; there is no separate sum
        // error.
        CollectionsKt.throwCountOverflow();
    }

    public static void throwIndexOverflow() {
        // Throws the library's index-overflow ArithmeticException.
        CollectionsKt.throwIndexOverflow();
    }

    // Text.

    public static <T> String joinToString(Iterable<? extends T> list, CharSequence separator, CharSequence prefix,
                                          CharSequence postfix, Function1<? super T, ? extends CharSequence> transform,
                                          int mask) {
        // A limit of -1 means no truncation, so "..." never appears; mask bits 8 and 16 are not
        // read. A mask of 33 gives ", " and no transform: [1, 2] with prefix "[" and postfix "]"
        // becomes "[1, 2]".
        return CollectionsKt.joinToString(list,
                (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix,
                -1, "...",
                (mask & 32) != 0 ? null : transform);
    }

    public static <T> String join(Iterable<? extends T> list, CharSequence separator, CharSequence prefix,
                                  CharSequence postfix, Function1<? super T, ? extends CharSequence> transform, int mask) {
        // join and the two $default names forward the mask unchanged; the $default names follow
        // the JVM naming Kotlin uses for the default-argument form of a function.
        return joinToString(list, separator, prefix, postfix, transform, mask);
    }

    public static <T> String joinToString$default(Iterable<? extends T> list, CharSequence separator,
                                                  CharSequence prefix, CharSequence postfix,
                                                  Function1<? super T, ? extends CharSequence> transform, int mask) {
        return joinToString(list, separator, prefix, postfix, transform, mask);
    }

    public static <T> String join$default(Iterable<? extends T> list, CharSequence separator, CharSequence prefix,
                                          CharSequence postfix, Function1<? super T, ? extends CharSequence> transform,
                                          int mask) {
        return joinToString(list, separator, prefix, postfix, transform, mask);
    }

    // Copies.

    public static <T> List<T> toList(Iterable<? extends T> list) {
        // A new read-only list; an empty or one-element input may come back as an immutable list,
        // so it must not be cast to a mutable one.
        return CollectionsKt.toList(list);
    }

    public static <T> List<T> toList(T[] items) {
        // Copies the array, so later writes to it don't show in the list, unlike asList.
        return ArraysKt.toList(items);
    }

    public static <T> List<T> copyOf(Iterable<? extends T> list) {
        return CollectionsKt.toList(list);
    }

    public static <T> List<T> copyToList(Iterable<? extends T> list) {
        return CollectionsKt.toList(list);
    }

    public static <T> List<T> copyList(Iterable<? extends T> list) {
        return CollectionsKt.toList(list);
    }

    public static <T> Iterable<T> asIterable(Iterable<T> list) {
        // Returns the same object, so changes to the list show through it.
        return list;
    }

    public static <T> List<T> toMutableList(Iterable<? extends T> list) {
        // A new ArrayList copy that can be changed without touching the input.
        return CollectionsKt.toMutableList(list);
    }

    public static <T> Set<T> toSet(Iterable<? extends T> list) {
        // Drops duplicates, keeping first occurrences in iteration order; two or more distinct
        // elements give a LinkedHashSet.
        return CollectionsKt.toSet(list);
    }

    public static <T> Set<T> toSetOf(Iterable<? extends T> list) {
        return CollectionsKt.toSet(list);
    }

    public static <T> Set<T> toMutableSet(Iterable<? extends T> list) {
        // A LinkedHashSet, so input order is kept.
        return CollectionsKt.toMutableSet(list);
    }

    public static <T> HashSet<T> toHashSet(Iterable<? extends T> list) {
        // A HashSet, whose iteration order does not follow the input.
        return CollectionsKt.toHashSet(list);
    }

    public static <T extends Comparable<? super T>> SortedSet<T> toSortedSet(Iterable<? extends T> list) {
        // A TreeSet in natural order; elements that compareTo calls equal count as duplicates.
        return CollectionsKt.toSortedSet(list);
    }

    public static boolean[] toBooleanArray(Collection<Boolean> list) {
        // Unboxes each element, in order, into a new primitive array; toIntArray below does the
        // same.
        return CollectionsKt.toBooleanArray(list);
    }

    public static int[] toIntArray(Collection<Integer> list) {
        return CollectionsKt.toIntArray(list);
    }
}
