/*
 * Immutable record of one activity span, holding start and end times in milliseconds and
 * step-counter readings at each end. An endMs of 0 marks the episode as still open. Duration and
 * step count are derived from these five fields, and equality compares all of them.
 */
package unnamed;

public final class ActivityEpisode {
    public final ActivityKind kind;
    public final long startMs;
    public final long endMs;
    public final long startSteps;
    public final long endSteps;

    public ActivityEpisode(ActivityKind kind, long startMs, long endMs, long startSteps, long endSteps) {
        this.kind = kind;
        this.startMs = startMs;
        this.endMs = endMs;
        this.startSteps = startSteps;
        this.endSteps = endSteps;
    }

    /**
     * Open episodes measure up to the supplied time j. Negative spans clamp to 0, and the division
     * truncates to whole seconds. For example, startMs 10000, endMs 0 and j 75500 give 65500 ms,
     * returned as 65.
     */
    public final int elapsedSeconds(long j) {
        return (int) (RangeUtil.coerceAtLeast((!isOpen() ? this.endMs : j) - this.startMs, 0L) / 1000L);
    }

    /**
     * Returns 0 when the start reading is negative, when the end is below the start, or when the
     * difference is 200000 or more. Otherwise it returns the difference. For example, readings
     * 1000 and 4500 give 3500.
     */
    public final int stepCount() {
        long j = this.startSteps;
        if (j < 0) {
            return 0;
        }
        long j2 = this.endSteps;
        if (j2 < j) {
            return 0;
        }
        long j3 = j2 - j;
        if (j3 >= 200000) {
            return 0;
        }
        return (int) j3;
    }

    public final boolean isOpen() {
        return this.endMs == 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActivityEpisode)) {
            return false;
        }
        ActivityEpisode activityEpisode = (ActivityEpisode) obj;
        return this.kind == activityEpisode.kind && this.startMs == activityEpisode.startMs && this.endMs == activityEpisode.endMs && this.startSteps == activityEpisode.startSteps && this.endSteps == activityEpisode.endSteps;
    }

    @Override
    public final int hashCode() {
        // Folds kind, startMs, endMs and startSteps in that order with multiplier 31, then adds
        // the hash of endSteps. This keeps equal episodes' hashes equal, since equals compares the
        // same five fields.
        int hash = ComposeUtils.hashCombineLong(ComposeUtils.hashCombineLong(ComposeUtils.hashCombineLong(this.kind.hashCode() * 31, 31, this.startMs), 31, this.endMs), 31, this.startSteps);
        return Long.hashCode(this.endSteps) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActivityEpisode(kind=");
        sb.append(this.kind);
        sb.append(", startMs=");
        sb.append(this.startMs);
        sb.append(", endMs=");
        sb.append(this.endMs);
        sb.append(", startSteps=");
        sb.append(this.startSteps);
        sb.append(", endSteps=");
        return StringBuilderUtil.appendAndBuild(this.endSteps, ")", sb);
    }
}
