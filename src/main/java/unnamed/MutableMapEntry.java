/*
 * A Map.Entry with a fixed key and a replaceable value. It also carries the Kotlin mutable-entry
 * marker interface, so Kotlin code treats it as a mutable map entry.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class MutableMapEntry implements Map.Entry, kotlin.jvm.internal.markers.KMutableMap.Entry {
    public final Object key;
    public Object value;

    public MutableMapEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override // java.util.Map.Entry
    public final Object getKey() {
        return this.key;
    }

    @Override // java.util.Map.Entry
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        Object key = this.key;
        // A null key or value contributes 0. For example, key hash 2 and value hash 5 give 2 * 31
        // + 5 = 67.
        int keyHash = (key == null ? 0 : key.hashCode()) * 31;
        Object value = this.value;
        return keyHash + (value != null ? value.hashCode() : 0);
    }

    @Override // java.util.Map.Entry
    public final Object setValue(Object newValue) {
        Object oldValue = this.value;
        this.value = newValue;
        return oldValue;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MutableEntry(key=");
        sb.append(this.key);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another MutableMapEntry can be equal. Its key and value are compared with
        // Intrinsics.areEqual, which tolerates nulls.
        if (!(obj instanceof MutableMapEntry)) {
            return false;
        }
        MutableMapEntry other = (MutableMapEntry) obj;
        if (Intrinsics.areEqual(this.key, other.key) && Intrinsics.areEqual(this.value, other.value)) {
            return true;
        }
        return false;
    }
}
