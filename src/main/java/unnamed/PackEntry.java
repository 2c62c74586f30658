/*
 * Value type for one pack entry. equals checks file, json, bytes and sha256 in that order and
 * stops at the first mismatch, and hashCode folds the same fields in the same order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** One pack entry: file, JSON, size in bytes and SHA-256 digest. */
public final class PackEntry {
    public final String file;
    public final String json;
    public final long bytes;
    public final String sha256;

    public PackEntry(String file, String json, long bytes, String sha256) {
        this.file = file;
        this.json = json;
        this.bytes = bytes;
        this.sha256 = sha256;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PackEntry)) {
            return false;
        }
        PackEntry packEntry = (PackEntry) obj;
        if (!Intrinsics.areEqual(this.file, packEntry.file)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.json, packEntry.json)) {
            return false;
        }
        // bytes is a primitive long, so it is compared by value rather than through Intrinsics.areEqual.
        if (this.bytes != packEntry.bytes) {
            return false;
        }
        return Intrinsics.areEqual(this.sha256, packEntry.sha256);
    }

    @Override
    public final int hashCode() {
        // file and sha256 are dereferenced directly, so hashCode needs both to be non-null even
        // though equals accepts null. sha256 is added last, without a multiply.
        return this.sha256.hashCode() + HashMix.addLong(DataClassSupport.addString(this.file.hashCode() * 31, 31, this.json), 31, this.bytes);
    }

    @Override
    public final String toString() {
        return "PackEntry(file=" + this.file + ", json=" + this.json + ", bytes=" + this.bytes + ", sha256=" + this.sha256 + ")";
    }
}
