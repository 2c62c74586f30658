/*
 * Immutable value of four strings, who, from, to and job. equals compares them field by field with
 * the null-safe Intrinsics.areEqual, and hashCode combines them through UiHelpers2.hashString.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ShiftInfo {
    public final String who;
    public final String from;
    public final String to;
    public final String job;

    public ShiftInfo(String who, String from, String to, String job) {
        this.who = who;
        this.from = from;
        this.to = to;
        this.job = job;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof ShiftInfo)) {
            return false;
        }
        ShiftInfo shiftInfo = (ShiftInfo) other;
        return Intrinsics.areEqual(this.who, shiftInfo.who)
                && Intrinsics.areEqual(this.from, shiftInfo.from)
                && Intrinsics.areEqual(this.to, shiftInfo.to)
                && Intrinsics.areEqual(this.job, shiftInfo.job);
    }

    @Override
    public final int hashCode() {
        // who and job are dereferenced directly, so a null in either makes hashCode throw
        // NullPointerException even though equals accepts nulls.
        int hash = UiHelpers2.hashString(UiHelpers2.hashString(who.hashCode() * 31, 31, from), 31, to);
        return job.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return ComposeHelpers.appendTwoStrings(new StringBuilder("Shift(who=").append(who).append(", from=").append(from)
                .append("").append(to).append(", job="), job, ")");
    }
}
