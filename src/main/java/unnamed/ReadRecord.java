/*
 * Immutable record of a reading result: a stage code, a title, a body, and two day counts. equals
 * and hashCode are value-based over all five fields, and toString prints the stage by name.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ReadRecord {
    public final int stage;
    public final String title;
    public final String body;
    public final int daysSinceLast;
    public final int longestGap;

    /**
     * Parameter order differs from field order: both counts come before both strings.
     */
    public ReadRecord(final int stage, final int daysSinceLast, final int longestGap, final String title, final String body) {
        this.stage = stage;
        this.title = title;
        this.body = body;
        this.daysSinceLast = daysSinceLast;
        this.longestGap = longestGap;
    }

    public final boolean equals(final Object o) {
        boolean b = true;
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReadRecord)) {
            return false;
        }
        final ReadRecord readRecord = (ReadRecord)o;
        if (this.stage != readRecord.stage) {
            return false;
        }
        // title is compared with equals and so must be non-null; body is compared null-safely.
        if (!this.title.equals(readRecord.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.body, readRecord.body)) {
            return false;
        }
        if (this.daysSinceLast != readRecord.daysSinceLast) {
            return false;
        }
        if (this.longestGap != readRecord.longestGap) {
            b = false;
        }
        return b;
    }

    public final int hashCode() {
        // Combines stage, title, body and daysSinceLast with multiplier 31, then adds longestGap's
        // hash. The stage is hashed through StringFormats.hashOrdinal.
        return Integer.hashCode(this.longestGap) + IntHasher.combine(this.daysSinceLast, UiHelpers2.hashString(UiHelpers2.hashString(StringFormats.hashOrdinal(this.stage) * 31, 31, this.title), 31, this.body), 31);
    }

    @Override
    public final String toString() {
        final StringBuilder append = new StringBuilder().append("Read(stage=");
        final int stage = this.stage;
        String s;
        // Stages 1 to 5 print as NOT_ENOUGH, STEADY, EARLY, LATE and TWELVE_MONTHS. Any other
        // value, including 0, prints as null.
        if (stage == 1) {
            s = "NOT_ENOUGH";
        } else if (stage == 2) {
            s = "STEADY";
        } else if (stage == 3) {
            s = "EARLY";
        } else if (stage == 4) {
            s = "LATE";
        } else if (stage != 5) {
            s = "null";
        } else {
            s = "TWELVE_MONTHS";
        }
        return ComposeHelpers.appendIntString(append.append(s).append(", title=").append(this.title).append(", body=").append(this.body).append(", daysSinceLast=").append(this.daysSinceLast).append(", longestGap="), this.longestGap, ")");
    }
}
