/*
 * Represents a visited place as a value with final fields whose equals, hashCode and toString
 * cover all six fields, so instances with identical fields compare and hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * A place with its kind, name, coordinates, a timestamp and a text.
 *
 * @property kind what the spot is.
 * @property name the place name.
 */
public final class PrayedPlace {
    public final LocationKind kind;
    public final String name;
    public final double latitude;
    public final double longitude;
    public final long timestamp;
    public final String text;

    public PrayedPlace(LocationKind kind, String name, double latitude, double longitude, long timestamp, String str) {
        this.kind = kind;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.timestamp = timestamp;
        this.text = str;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PrayedPlace)) {
            return false;
        }
        PrayedPlace pp = (PrayedPlace) other;
        // Coordinates go through Double.compare rather than ==, so two NaN values count as equal
        // while 0.0 and -0.0 do not. name and text use the null-safe Intrinsics.areEqual, and kind
        // is compared by reference.
        if (this.kind != pp.kind || !Intrinsics.areEqual(this.name, pp.name) || Double.compare(this.latitude, pp.latitude) != 0 || Double.compare(this.longitude, pp.longitude) != 0 || this.timestamp != pp.timestamp || !Intrinsics.areEqual(this.text, pp.text)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in the same order as equals, from kind through timestamp, with
        // multiplier 31, then adds the hash of text.
        return this.text.hashCode() + ComposeUtils.hashCombineLong(UiHelpers2.hashDouble(UiHelpers2.hashDouble(UiHelpers2.hashString(this.kind.hashCode() * 31, 31, this.name), 31, this.latitude), 31, this.longitude), 31, this.timestamp);
    }

    public final String toString() {
        return "PrayedPlace(kind=" + this.kind + ", name=" + this.name + ", lat=" + this.latitude + ", lon=" + this.longitude + "" + this.timestamp + ", text=" + this.text + ")";
    }
}
