/*
 * Immutable pair of a value and an expiresAt time. Two items are equal when both fields match, the
 * hash is built from both fields, and toString prints them as TTLItem(value=..., expiresAt=...).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TtlItem {
    public final Object value;
    public final long expiresAt;

    /**
     * Takes expiresAt first and the value second, the reverse of the field order.
     */
    public TtlItem(long expiresAt, Object value) {
        this.value = value;
        this.expiresAt = expiresAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TtlItem)) {
            return false;
        }
        TtlItem ttlItem = (TtlItem) obj;
        if (!Intrinsics.areEqual(this.value, ttlItem.value)) {
            return false;
        }
        return this.expiresAt == ttlItem.expiresAt;
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        // The hash is 31 times the value's hash plus Long.hashCode(expiresAt), with a null value
        // counting as 0. For example, a null value hashes to Long.hashCode(expiresAt) alone.
        return Long.hashCode(this.expiresAt) + ((obj == null ? 0 : obj.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "TTLItem(value=" + this.value + ", expiresAt=" + this.expiresAt + ")";
    }
}
