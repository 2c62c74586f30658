/*
 * Value object describing a byte stream: identity, topic, timestamp, optional total length,
 * attribute map, MIME type, name and encryption mode. It provides field-by-field equality, a hash
 * built from the same fields and a readable toString.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ByteStreamInfo {

    public String id;
    public String topic;
    public long timestampMs;
    public CountEntry totalLength;
    public Map attributes;
    public String mimeType;
    public String name;
    public CipherMode encryptionType;

    /**
     * Compares every field. All fields except totalLength are dereferenced directly, so they must
     * be non-null on this instance or a NullPointerException results. totalLength goes through
     * Intrinsics.areEqual, which treats two nulls as equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ByteStreamInfo)) {
            return false;
        }
        ByteStreamInfo other = (ByteStreamInfo) o;
        String id = other.id;
        if (!this.id.equals(id)) {
            return false;
        }
        if (!this.topic.equals(other.topic)) {
            return false;
        }
        if (this.timestampMs != other.timestampMs) {
            return false;
        }
        if (!Intrinsics.areEqual(this.totalLength, other.totalLength)) {
            return false;
        }
        if (!this.attributes.equals(other.attributes)) {
            return false;
        }
        if (!this.mimeType.equals(other.mimeType)) {
            return false;
        }
        if (!this.name.equals(other.name)) {
            return false;
        }
        return this.encryptionType == other.encryptionType;
    }

    /**
     * Folds the fields in with multiplier 31, starting from the id hash. A null totalLength
     * contributes 0; otherwise the hash of its value field is used. The id hash is multiplied by
     * 31 seven times, so two objects differing only in id differ by that difference times 31 to
     * the seventh power.
     */
    @Override
    public final int hashCode() {
        int result = this.id.hashCode();
        result = result * 31 + this.topic.hashCode();
        result = result * 31 + Long.hashCode(this.timestampMs);
        result = result * 31 + (this.totalLength == null ? 0 : Long.hashCode(this.totalLength.value));
        result = result * 31 + this.attributes.hashCode();
        result = result * 31 + this.mimeType.hashCode();
        result = result * 31 + this.name.hashCode();
        return result * 31 + this.encryptionType.hashCode();
    }

    @Override
    public final String toString() {
        return "ByteStreamInfo(id=" + this.id + ", topic=" + this.topic + ", timestampMs=" + this.timestampMs + ", totalLength=" + this.totalLength + ", attributes=" + this.attributes + ", mimeType=" + this.mimeType + ", name=" + this.name + ", encryptionType=" + this.encryptionType + ")";
    }

}
