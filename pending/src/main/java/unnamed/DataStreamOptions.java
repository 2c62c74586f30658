package unnamed;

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
        if (!ObjectsUtil2.equal(maxPayloadByteLength, other.maxPayloadByteLength)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int i;
        Long maxPayloadByteLength = this.maxPayloadByteLength;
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
