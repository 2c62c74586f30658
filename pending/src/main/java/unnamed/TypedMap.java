package unnamed;

/**
 * A mutable [KeyedExtras] implementation.
 *
 * This is a map of [ExtrasKey] keys to values of arbitrary type.
 */
public final class TypedMap extends KeyedExtras {

    /** Returns a new [TypedMap] holding the entries of [ExtrasDefaults.INITIAL]. */
    public TypedMap() {
        this(ExtrasDefaults.INITIAL);
    }

    /**
     * Associates the specified [value] with the specified [key] in this map.
     * If the map previously contained a mapping for the key, the old value is replaced.
     */
    public final void putValue(ExtrasKey key, Object value) {
        map.put(key, value);
    }

    /** Create a new [TypedMap] with the same keys and values as existing [map]. */
    public TypedMap(KeyedExtras map) {
        // Copies entries straight from the other map's backing map, bypassing putValue; a key
        // already present here is overwritten by the source's value.
        this.map.putAll(map.map);
    }
}
