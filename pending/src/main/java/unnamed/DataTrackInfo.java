package unnamed;

public final class DataTrackInfo {
    public String name;
    public boolean reliable;
    public String sid;
    public ParticipantRole schema;
    public BaseHolder frameEncoding;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataTrackInfo)) {
            return false;
        }
        DataTrackInfo other = (DataTrackInfo) obj;
        if (!ObjectsUtil2.areEqual(this.sid, other.sid)) {
            return false;
        }
        if (!ObjectsUtil2.areEqual(this.name, other.name)) {
            return false;
        }
        if (this.reliable != other.reliable) {
            return false;
        }
        if (!ObjectsUtil2.areEqual(this.schema, other.schema)) {
            return false;
        }
        if (!ObjectsUtil2.areEqual(this.frameEncoding, other.frameEncoding)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int hash = UiHelpers2.hashBoolean(UiHelpers2.hashString(this.sid.hashCode() * 31, 31, this.name), 31, this.reliable);
        ParticipantRole participantRole = this.schema;
        int combined = (hash + (participantRole == null ? 0 : participantRole.hashCode())) * 31;
        BaseHolder baseHolder = this.frameEncoding;
        return combined + (baseHolder != null ? baseHolder.hashCode() : 0);
    }

    public String toString() {
        return "DataTrackInfo(sid=" + this.sid + ", name=" + this.name + "" + this.reliable + ", schema=" + this.schema + ", frameEncoding=" + this.frameEncoding + ")";
    }
}
