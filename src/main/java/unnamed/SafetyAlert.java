/*
 * Immutable value record for an alert. It holds an id, a sender uid, a name, a kind, a long
 * timestamp and optional coordinates. equals compares all seven fields, hashCode folds them with
 * the multiplier 31, and toString lists them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SafetyAlert {
    public final long at;
    public final String fromUid;
    public final String id;
    /**
     * lat and lng are boxed and may be null. equals treats two nulls as equal, and hashCode counts
     * a null as 0.
     */
    public final Double lat;
    public final Double lng;
    public final String kind;
    public final String name;

    public SafetyAlert(String id, String fromUid, String name, String kind, long at, Double lat, Double lng) {
        this.id = id;
        this.fromUid = fromUid;
        this.name = name;
        this.kind = kind;
        this.at = at;
        this.lat = lat;
        this.lng = lng;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SafetyAlert)) return false;
        SafetyAlert alert = (SafetyAlert) other;
        // Intrinsics.areEqual accepts nulls on either side. For the Doubles it uses Double.equals,
        // so NaN equals NaN while 0.0 and -0.0 differ.
        if (!Intrinsics.areEqual(this.id, alert.id)) return false;
        if (!Intrinsics.areEqual(this.fromUid, alert.fromUid)) return false;
        if (!Intrinsics.areEqual(this.name, alert.name)) return false;
        if (!Intrinsics.areEqual(this.kind, alert.kind)) return false;
        if (this.at != alert.at) return false;
        if (!Intrinsics.areEqual(this.lat, alert.lat)) return false;
        if (!Intrinsics.areEqual(this.lng, alert.lng)) return false;
        return true;
    }

    public final int hashCode() {
        // id.hashCode() is called directly, so a null id makes hashCode throw even though equals
        // accepts it.
        int hash = UiHelpers2.hashString(this.id.hashCode() * 31, 31, this.fromUid);
        int hash2 = ComposeUtils.hashCombineLong(UiHelpers2.hashString(UiHelpers2.hashString(hash, 31, this.name), 31, this.kind), 31, this.at);
        Double d = this.lat;
        int hash3 = d == null ? 0 : d.hashCode();
        // The lat hash is added before multiplying by 31, and the lng hash is added last without a
        // multiplier.
        int hash4 = ((hash2 + hash3) * 31);
        Double latv = this.lng;
        int hash5 = latv != null ? latv.hashCode() : 0;
        return hash4 + hash5;
    }

    public final String toString() {
        return "SafetyAlert(id=" + this.id + ", fromUid=" + this.fromUid + ", name=" + this.name + ", kind=" + this.kind + ", at=" + this.at + ", lat=" + this.lat + ", lng=" + this.lng + ")";
    }
}
