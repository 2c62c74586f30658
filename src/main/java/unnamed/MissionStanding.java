/*
 * Value type for one participant's entry; equals, hashCode and toString compare and print all five
 * fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** A participant's standing in a mission: distance covered and sharing state. */
public final class MissionStanding {
    public final String uid;
    public final String name;
    public final double distanceKm;
    public final boolean self;
    public final boolean shared;

    public MissionStanding(String uid, String name, double distanceKm, boolean self, boolean shared) {
        this.uid = uid;
        this.name = name;
        this.distanceKm = distanceKm;
        this.self = self;
        this.shared = shared;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MissionStanding)) return false;
        MissionStanding that = (MissionStanding) o;
        // areEqual accepts a null uid or name. Double.compare treats NaN as equal to itself but
        // 0.0 and -0.0 as different.
        return Intrinsics.areEqual(uid, that.uid) && Intrinsics.areEqual(name, that.name)
                && Double.compare(distanceKm, that.distanceKm) == 0
                && self == that.self && shared == that.shared;
    }

    @Override public int hashCode() {
        // Starts from uid.hashCode(), so a null uid throws here. It then folds name, distanceKm
        // and self through UiHelpers2 with multiplier 31 before adding the hash of shared.
        int r = UiHelpers2.hashBoolean(
                UiHelpers2.hashDouble(UiHelpers2.hashString(uid.hashCode() * 31, 31, name), 31, distanceKm),
                31, self);
        return Boolean.hashCode(shared) + r;
    }

    @Override public String toString() {
        // Labels distanceKm as km and self as isSelf; VectorPathHelpers.appendFlagAndText receives
        // the builder, shared and the closing parenthesis.
        return VectorPathHelpers.appendFlagAndText(
                new StringBuilder("MissionStanding(uid=")
                        .append(uid).append(", name=").append(name)
                        .append(", km=").append(distanceKm)
                        .append(", isSelf=").append(self)
                        .append(", shared="), shared, ")");
    }
}
