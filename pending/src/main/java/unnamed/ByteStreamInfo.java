package unnamed;

public final class ByteStreamInfo {

    public String id;
    public String topic;
    public long timestampMs;
    public CountEntry totalLength;
    public TextAttributes attributes;
    public String mimeType;
    public String name;
    public CipherMode encryptionType;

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
        if (!ObjectsUtil2.isEqual(this.totalLength, other.totalLength)) {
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

    @Override
    public final int hashCode() {
        int hash = HashHelpers.hashLong(UiHelpers2.hashString(this.id.hashCode() * 31, 31, this.topic), 31, this.timestampMs);
        CountEntry length = this.totalLength;
        return this.encryptionType.hashCode() + UiHelpers2.hashString(UiHelpers2.hashString((this.attributes.hashCode() + ((hash + (length == null ? 0 : Long.hashCode(length.value))) * 31)) * 31, 31, this.mimeType), 31, this.name);
    }

    @Override
    public final String toString() {
        return "ByteStreamInfo(id=" + this.id + ", topic=" + this.topic + ", timestampMs=" + this.timestampMs + ", totalLength=" + this.totalLength + ", attributes=" + this.attributes + ", mimeType=" + this.mimeType + ", name=" + this.name + ", encryptionType=" + this.encryptionType + ")";
    }

}
