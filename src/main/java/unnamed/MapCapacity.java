package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

/** The map helpers under the name some callers use: MapUtils's, and these. */
public final class MapCapacity extends MapUtils {

    private MapCapacity() {
    }

    public static int forSize(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    /** The value kept under the key, e.g. the zero of a unit; a missing key throws. */
    public static <K, V> V zeroIn(Map<K, ? extends V> map, K key) {
        return MapsKt.getValue(map, key);
    }
}
