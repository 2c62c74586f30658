/*
 * Mutable value holder for a data track's sid, name, reliable flag, schema and frame encoding,
 * with equality field by field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DataTrackInfo {
    public String name;
    public boolean reliable;
    public String sid;
    public ParticipantRole schema;
    public FrameEncoding frameEncoding;

    /**
     * Compares sid, name, reliable, schema and frameEncoding in that order, and all five must
     * match. areEqual lets any of the compared references be null.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An object of any other type never compares equal.
        if (!(obj instanceof DataTrackInfo)) {
            return false;
        }
        DataTrackInfo other = (DataTrackInfo) obj;
        if (!Intrinsics.areEqual(this.sid, other.sid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (this.reliable != other.reliable) {
            return false;
        }
        if (!Intrinsics.areEqual(this.schema, other.schema)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.frameEncoding, other.frameEncoding)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Standard multiplier-31 combine of sid, then name, then the reliable flag. sid and name
        // are dereferenced directly, so they must be non-null here.
        int hash = ((this.sid.hashCode() * 31 + this.name.hashCode()) * 31 + Boolean.hashCode(this.reliable)) * 31;
        ParticipantRole participantRole = this.schema;
        // A null schema or frame encoding contributes 0, which keeps the hash consistent with
        // equals when both objects hold null.
        int combined = (hash + (participantRole == null ? 0 : participantRole.hashCode())) * 31;
        FrameEncoding baseHolder = this.frameEncoding;
        return combined + (baseHolder != null ? baseHolder.hashCode() : 0);
    }

    public String toString() {
        return "DataTrackInfo(sid=" + this.sid + ", name=" + this.name + "" + this.reliable + ", schema=" + this.schema + ", frameEncoding=" + this.frameEncoding + ")";
    }
}
