/*
 * Immutable record of a last move time, three day strings and a count of ignores in a row, with
 * value equality over all five fields. copy derives a changed instance and never alters
 * lastOpenedDay.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MemoryState {
    public final int ignoredInARow;
    public final long lastMoveMs;
    public final String lastOpenedDay;
    public final String lastShownDay;
    public final String restUntilDay;

    // Bits set in mask keep the original value instead of the given argument.
    public static MemoryState copy(MemoryState memory, long lastMoveMs, String lastShownDay, int ignoredInARow, String restUntilDay, int mask) {
        // Bits 1, 2, 8 and 16 pick lastMoveMs, lastShownDay, ignoredInARow and restUntilDay. No
        // bit selects lastOpenedDay and bit 4 is not read. For example, mask 3 keeps the old time
        // and shown day and takes the new count and rest day.
        long newLastMoveMs = (mask & 1) != 0 ? memory.lastMoveMs : lastMoveMs;
        String newLastShownDay = (mask & 2) != 0 ? memory.lastShownDay : lastShownDay;
        int newIgnoredInARow = (mask & 8) != 0 ? memory.ignoredInARow : ignoredInARow;
        String newRestUntilDay = (mask & 16) != 0 ? memory.restUntilDay : restUntilDay;
        // The constructor takes ignoredInARow first, before lastMoveMs, unlike the field and
        // toString order.
        return new MemoryState(newIgnoredInARow, newLastMoveMs, newLastShownDay, memory.lastOpenedDay, newRestUntilDay);
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MemoryState)) {
            return false;
        }
        MemoryState other = (MemoryState) o;
        // The three day strings may be null; Intrinsics.areEqual treats two nulls as equal.
        return this.lastMoveMs == other.lastMoveMs && Intrinsics.areEqual(this.lastShownDay, other.lastShownDay) && Intrinsics.areEqual(this.lastOpenedDay, other.lastOpenedDay) && this.ignoredInARow == other.ignoredInARow && Intrinsics.areEqual(this.restUntilDay, other.restUntilDay);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int moveHash = Long.hashCode(this.lastMoveMs) * 31;
        String shown = this.lastShownDay;
        // A null day string contributes 0, keeping hashCode consistent with equals treating nulls
        // as equal.
        int shownHash = (moveHash + (shown == null ? 0 : shown.hashCode())) * 31;
        String opened = this.lastOpenedDay;
        int openedHash = (shownHash + (opened == null ? 0 : opened.hashCode())) * 31;
        int ignoredHash = CubicMath.hashCombine(this.ignoredInARow, openedHash, 31);
        String rest = this.restUntilDay;
        return ignoredHash + (rest != null ? rest.hashCode() : 0);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("Memory(lastMoveMs=");
        sb.append(this.lastMoveMs);
        sb.append(", lastShownDay=");
        sb.append(this.lastShownDay);
        sb.append(", lastOpenedDay=");
        sb.append(this.lastOpenedDay);
        sb.append(", ignoredInARow=");
        sb.append(this.ignoredInARow);
        sb.append(", restUntilDay=");
        return ComposeHelpers.appendTwoStrings(sb, this.restUntilDay, ")");
    }

    public MemoryState(int ignoredInARow, long lastMoveMs, String lastShownDay, String lastOpenedDay, String restUntilDay) {
        this.lastMoveMs = lastMoveMs;
        this.lastShownDay = lastShownDay;
        this.lastOpenedDay = lastOpenedDay;
        this.ignoredInARow = ignoredInARow;
        this.restUntilDay = restUntilDay;
    }
}
