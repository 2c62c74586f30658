/*
 * Immutable record of one workout: a numeric type, label, emoji, a startMs value, a length in
 * minutes and a source, with value-based equality, hashing and a readable string form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutSummary {
    public final int type;
    public final String label;
    public final String emoji;
    public final long startMs;
    public final int minutes;
    public final String source;

    public WorkoutSummary(int type, String label, String emoji, long startMs, int minutes, String source) {
        this.type = type;
        this.label = label;
        this.emoji = emoji;
        this.startMs = startMs;
        this.minutes = minutes;
        this.source = source;
    }

    /**
     * Checks the fields from type through source in declaration order and stops at the first
     * mismatch; Intrinsics.areEqual treats two null strings as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkoutSummary)) {
            return false;
        }
        WorkoutSummary other = (WorkoutSummary) obj;
        if (this.type != other.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, other.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.emoji, other.emoji)) {
            return false;
        }
        if (this.startMs != other.startMs) {
            return false;
        }
        if (this.minutes != other.minutes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, other.source)) {
            return false;
        }
        return true;
    }

    /**
     * Starts from type's hash times 31, folds in label, emoji, startMs and minutes through helpers
     * given the 31 multiplier, then adds source's hash last, so the same field values always give
     * the same hash.
     */
    @Override
    public final int hashCode() {
        int startHash = ComposeUtils.appendLongHash(DataClassSupport.addString(DataClassSupport.addString(Integer.hashCode(this.type) * 31, 31, this.label), 31, this.emoji), 31, this.startMs);
        int minutesHash = IntHasher.appendIntHash(this.minutes, startHash, 31);
        return this.source.hashCode() + minutesHash;
    }

    /**
     * Lists all six fields by name in declaration order, as in WorkoutSummary(type=1, label=...,
     * ...), with source and ")" handed to appendAndClose to finish the text.
     */
    @Override
    public final String toString() {
        StringBuilder sourceBuilder = new StringBuilder("WorkoutSummary(type=").append(this.type).append(", label=").append(this.label).append(", emoji=").append(this.emoji).append(", startMs=").append(this.startMs).append(", minutes=").append(this.minutes).append(", source=");
        return StringHelpers.appendAndClose(sourceBuilder, this.source, ")");
    }
}
