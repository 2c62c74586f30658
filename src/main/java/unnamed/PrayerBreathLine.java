/*
 * A value type for one breath line. equals compares inn, out and ref field by field, hashCode
 * combines all three with a multiplier of 31, and toString lists each of them.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/** One line of the prayer breath: an inhaled text ([inn]), an exhaled text ([out]) and a
 *  reference ([ref]). */
public final class PrayerBreathLine {
    public final String inn;
    public final String out;
    public final String ref;

    public PrayerBreathLine(String innStr, String outStr, String refStr) {
        this.inn = innStr;
        this.out = outStr;
        this.ref = refStr;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PrayerBreathLine)) return false;
        PrayerBreathLine prayerBreathLine = (PrayerBreathLine) other;
        return Intrinsics.areEqual(this.inn, prayerBreathLine.inn) && Intrinsics.areEqual(this.out, prayerBreathLine.out) && Intrinsics.areEqual(this.ref, prayerBreathLine.ref);
    }

    @Override
    public final int hashCode() {
        // All three fields feed the hash, the same fields equals compares, so lines that are equal
        // always hash alike.
        return this.ref.hashCode() + UiHelpers2.hashString(this.inn.hashCode() * 31, 31, this.out);
    }

    @Override
    public final String toString() {
        // The output reads PrayerBreathLine(inn=…, out=…, ref=…).
        return ComposeHelpers.appendTwoStrings(new StringBuilder("PrayerBreathLine(inn=").append(this.inn).append(", out=").append(this.out).append(", ref="), this.ref, ")");
    }
}
