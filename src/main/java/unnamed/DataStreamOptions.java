/*
 * Options value with one nullable maxPayloadByteLength, which is always null as declared. As a
 * result, every instance equals every other, hashes to 0 and prints as
 * DataStreamOptions(maxPayloadByteLength=null).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DataStreamOptions {
    public final Long maxPayloadByteLength = null;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataStreamOptions)) {
            return false;
        }
        DataStreamOptions other = (DataStreamOptions) obj;
        Long maxPayloadByteLength = this.maxPayloadByteLength;
        if (!Intrinsics.areEqual(maxPayloadByteLength, other.maxPayloadByteLength)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int i;
        Long maxPayloadByteLength = this.maxPayloadByteLength;
        // A null length hashes to 0, which matches equals treating two nulls as equal.
        if (maxPayloadByteLength == null) {
            i = 0;
        } else {
            i = maxPayloadByteLength.hashCode();
        }
        return i;
    }

    public final String toString() {
        return "DataStreamOptions(maxPayloadByteLength=" + this.maxPayloadByteLength + ")";
    }
}
