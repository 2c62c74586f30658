/*
 * Value object holding a circle id, its owner uid and a list of member uids, with field-wise
 * equals, hashCode and toString.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SafetyCircleInfo {
    public final String id;
    public final String ownerUid;
    public final List memberUids;

    public SafetyCircleInfo(String str, String str2, List list) {
        this.id = str;
        this.ownerUid = str2;
        this.memberUids = list;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SafetyCircleInfo)) {
            return false;
        }
        SafetyCircleInfo other = (SafetyCircleInfo) obj;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ownerUid, other.ownerUid)) {
            return false;
        }
        // List.equals compares elements in order, so the same members in a different order count
        // as unequal.
        return Intrinsics.areEqual(this.memberUids, other.memberUids);
    }

    public final int hashCode() {
        // id and memberUids are dereferenced here, so a null in either makes hashCode throw;
        // ownerUid is passed on to hashString.
        return this.memberUids.hashCode() + UiHelpers2.hashString(this.id.hashCode() * 31, 31, this.ownerUid);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SafetyCircleInfo(id=");
        sb.append(this.id);
        sb.append(", ownerUid=");
        sb.append(this.ownerUid);
        sb.append(", memberUids=");
        return UiHelpers.appendListAndText(sb, this.memberUids, ")");
    }
}
