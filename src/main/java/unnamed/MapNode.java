/*
 * Immutable key-value entry with before and after links, so nodes can be chained in both
 * directions. Equality and hash use both key and value, so both must be non-null. setValue always
 * throws.
 */
package unnamed;

import java.util.Map;

public final class MapNode implements Map.Entry {
    public MapNode after;
    public MapNode before;
    public final Object key;
    public final Object value;

    public MapNode(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Only another MapNode can match. A Map.Entry of another class compares unequal even when
        // its key and value are the same.
        if (!(obj instanceof MapNode)) {
            return false;
        }
        MapNode entry = (MapNode) obj;
        return this.key.equals(entry.key) && this.value.equals(entry.value);
    }

    public final Object getKey() {
        return this.key;
    }

    public final Object getValue() {
        return this.value;
    }

    public final int hashCode() {
        return this.key.hashCode() ^ this.value.hashCode();
    }

    public final Object setValue(Object obj) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    public final String toString() {
        return this.key + "=" + this.value;
    }
}
