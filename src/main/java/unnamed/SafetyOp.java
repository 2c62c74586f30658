/*
 * Immutable record of one safety operation: an id, an action and a kind, an optional location, a
 * check-in flag, a creation time and a try count. copy makes a new record in which only checkin
 * and tries can change, and a bitmask chooses which of those two keep their old values.
 * isEmergencyAlert classifies the record from its action and kind. equals, hashCode and toString
 * cover all eight fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SafetyOp {
    public final boolean checkin;
    public final String action;
    public final long createdAt;
    public final String kind;
    public final Double lat;
    public final Double lng;
    public final String opId;
    public final int tries;

    public SafetyOp(String opId, String action, String kind, Double lat, Double lng, boolean checkin, long createdAt, int tries) {
        this.opId = opId;
        this.action = action;
        this.kind = kind;
        this.lat = lat;
        this.lng = lng;
        this.checkin = checkin;
        this.createdAt = createdAt;
        this.tries = tries;
    }

    // Bits set in mask take the value from op instead of the argument
    public static SafetyOp copy(SafetyOp op, boolean checkin, int tries, int mask) {
        // Example: mask 32 keeps op.checkin and uses the passed tries; mask 160 (32 + 128) keeps
        // both, giving an exact copy; mask 0 uses both arguments.
        if ((mask & 32) != 0) {
            checkin = op.checkin;
        }
        if ((mask & 128) != 0) {
            tries = op.tries;
        }
        // Every other field comes from op unchanged, including opId and createdAt.
        return new SafetyOp(op.opId, op.action, op.kind, op.lat, op.lng, checkin, op.createdAt, tries);
    }

    public final boolean isEmergencyAlert() {
        // True only for action alert with kind SOS or SAFE; the matches are exact and
        // case-sensitive, and a null action or kind gives false.
        return Intrinsics.areEqual(this.action, "alert") && (Intrinsics.areEqual(this.kind, "SOS") || Intrinsics.areEqual(this.kind, "SAFE"));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SafetyOp)) {
            return false;
        }
        SafetyOp other = (SafetyOp) obj;
        if (!Intrinsics.areEqual(this.opId, other.opId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.action, other.action)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kind, other.kind)) {
            return false;
        }
        // The coordinates are boxed Doubles compared with areEqual, so two nulls are equal and a
        // null never equals a set value.
        if (!Intrinsics.areEqual(this.lat, other.lat)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lng, other.lng)) {
            return false;
        }
        if (this.checkin != other.checkin) {
            return false;
        }
        if (this.createdAt != other.createdAt) {
            return false;
        }
        if (this.tries != other.tries) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is a chain of steps, each multiplied by 31, over the fields in constructor
        // order; opId must be non-null.
        int hashString = UiHelpers2.hashString(UiHelpers2.hashString(this.opId.hashCode() * 31, 31, this.action), 31, this.kind);
        Double lat = this.lat;
        // A null coordinate adds 0, so records without a location still hash consistently with
        // equals.
        int latHash = (hashString + (lat == null ? 0 : lat.hashCode())) * 31;
        Double lng = this.lng;
        int combined = ComposeUtils.hashCombineLong(UiHelpers2.hashBoolean((latHash + (lng != null ? lng.hashCode() : 0)) * 31, 31, this.checkin), 31, this.createdAt);
        // tries is added last, with no further multiply.
        return Integer.hashCode(this.tries) + combined;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SafetyOp(id=");
        String id = this.opId;
        String action = this.action;
        String kind = this.kind;
        Double lat = this.lat;
        Double lng = this.lng;
        boolean checkin = this.checkin;
        long createdAt = this.createdAt;
        int tries = this.tries;
        sb.append(id);
        sb.append(", action=");
        sb.append(action);
        sb.append(", kind=");
        sb.append(kind);
        sb.append(", lat=");
        sb.append(lat);
        sb.append(", lng=");
        sb.append(lng);
        sb.append(", checkin=");
        sb.append(checkin);
        sb.append(", createdAt=");
        sb.append(createdAt);
        sb.append(", tries=");
        return ComposeHelpers.appendIntString(sb, tries, ")");

    }
}
