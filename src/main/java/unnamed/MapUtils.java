package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * The map helpers of the Kotlin standard library (kotlin.collections), in the argument order the
 * app's code calls them by. Maps built from pairs keep the pairs' order, a later pair replacing an
 * earlier one with the same key. The capacity helpers give the initial capacity of a hash map
 * that is to hold a number of entries without growing.
 */
public class MapUtils {

    protected MapUtils() {
    }

    // Building maps from pairs.

    @SafeVarargs
    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }

    @SafeVarargs
    public static <K, V> Map<K, V> toMap(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.toMap(pairs);
    }

    @SafeVarargs
    public static <K, V> Map<K, V> fromPairs(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.toMap(pairs);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <K, V> Map<K, V> toMap(Iterable<? extends Pair> pairs) {
        return MapsKt.toMap((Iterable<Pair<K, V>>) (Iterable) pairs);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <K, V> Map<K, V> pairsToMap(Iterable<? extends Pair> pairs) {
        return MapsKt.toMap((Iterable<Pair<K, V>>) (Iterable) pairs);
    }

    public static <K, V> void putPairs(Map<? super K, ? super V> map, Pair<? extends K, ? extends V>[] pairs) {
        MapsKt.putAll(map, pairs);
    }

    // Copies.

    public static <K, V> Map<K, V> copyMap(Map<? extends K, ? extends V> map) {
        return MapsKt.toMap(map);
    }

    /** A new map of the first map's entries and then the second's, the second's winning on a shared key. */
    public static <K, V> Map<K, V> merge(Map<? extends K, ? extends V> first, Map<? extends K, ? extends V> second) {
        return MapsKt.plus(first, second);
    }

    // Lookups; a missing key throws NoSuchElementException.

    public static <K, V> V getValue(Map<K, ? extends V> map, K key) {
        return MapsKt.getValue(map, key);
    }

    public static <K, V> V get(Map<K, ? extends V> map, K key) {
        return MapsKt.getValue(map, key);
    }

    /** The state kept under the key. */
    public static <K, V> V createState(Map<K, ? extends V> map, K key) {
        return MapsKt.getValue(map, key);
    }

    /** Puts a new empty list under the key and returns it, for a caller that found none there. */
    public static <K, V> List<V> putNewList(Map<? super K, ? super List<V>> map, K key) {
        List<V> list = new ArrayList<>();
        map.put(key, list);
        return list;
    }

    // Capacities.

    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static int capacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static int capacityFor(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static int initialCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
