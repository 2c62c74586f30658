/*
 * An immutable group record compared by all four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LiveGroup {
    public final String id;
    public final String name;
    public final String ownerUid;
    public final RoomInfo type;

    public LiveGroup(RoomInfo type, String id, String name, String ownerUid) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.ownerUid = ownerUid;
    }

    /**
     * The key uses only the type's code and the id. Two groups that differ only in name or owner
     * therefore share a key while being unequal under equals.
     */
    public final String key() {
        return UiHelpers.newBuilderOf(this.type.code, ":").append(this.id).toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveGroup)) {
            return false;
        }
        LiveGroup other = (LiveGroup) obj;
        // type is compared by identity, which matches enum-like constants.
        if (this.type != other.type) {
            return false;
        }
        // areEqual tolerates nulls, so equals works on null strings.
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.ownerUid, other.ownerUid)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds type, id and name with the usual multiply-by-31 scheme. The next line calls
        // ownerUid.hashCode() directly, so hashing requires a non-null ownerUid.
        int hashC = UiHelpers2.hashString(UiHelpers2.hashString(this.type.hashCode() * 31, 31, this.id), 31, this.name);
        return this.ownerUid.hashCode() + hashC;
    }

    @Override
    public final String toString() {
        return ComposeHelpers.appendTwoStrings(new StringBuilder("LiveGroup(type=").append(this.type).append("").append(this.id).append(", name=").append(this.name).append(", ownerUid="), this.ownerUid, ")");
    }
}
