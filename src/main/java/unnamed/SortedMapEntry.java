/*
 * A map entry with a mutable value that orders by key and checks its owner before any value
 * change. compareTo uses keys only, while equals and hashCode follow the Map.Entry contract over
 * both key and value. This lets it match entries of other Map.Entry types.
 */
package unnamed;

import java.util.Map;

// Represents a single entry in the sorted map
public final class SortedMapEntry implements Map.Entry, Comparable {

    public final SortedMapOwner owner;
    public final Comparable key;
    public Object value;

    public SortedMapEntry(SortedMapOwner owner, Comparable key, Object value) {
        this.owner = owner;
        this.key = key;
        this.value = value;
    }

    public final Comparable sortKey() {
        return key;
    }

    @Override
    public int compareTo(Object obj) {
        // The argument must be a SortedMapEntry, or the cast throws ClassCastException.
        Comparable other = ((SortedMapEntry)obj).key;
        return key.compareTo(other);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof Map.Entry)) return false;
        Map.Entry other = (Map.Entry)obj;

        Object otherKey = other.getKey();
        boolean keysEqual = (key == null ? otherKey == null : key.equals(otherKey));
        if (!keysEqual) return false;

        Object otherValue = other.getValue();
        return value == null ? otherValue == null : value.equals(otherValue);
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        int keyHash = (key == null ? 0 : key.hashCode());
        int valueHash = (value == null ? 0 : value.hashCode());
        // XOR of the key and value hashes, with null counting as 0, as Map.Entry requires. A key
        // hash of 5 and a value hash of 3 give 6.
        return keyHash ^ valueHash;
    }

    @Override
    public Object setValue(Object newValue) {
        // Runs before the assignment, so if checkMutable throws, the old value stays in place.
        owner.checkMutable();
        Object oldValue = value;
        value = newValue;
        return oldValue;
    }

    @Override
    public String toString() {
        return ShapeModifiers.join(String.valueOf(key), "=", String.valueOf(value));
    }
}
