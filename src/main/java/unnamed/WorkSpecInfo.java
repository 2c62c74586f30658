/*
 * Converts a stored work row into a WorkManager WorkInfo and gives the row value equality.
 * toWorkInfo parses the id as a UUID, builds periodicity only for a non-zero interval, and calls
 * WorkSpec.Companion.calculateNextRunTime only while the state is ENQUEUED. The backoff policy is
 * stored as a 1-based int. It is read as an index into BackoffPolicy.values() and printed by name
 * in toString.
 */
package unnamed;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkSpec;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.UUID;
import kotlin.jvm.internal.Intrinsics;

/**
 * Flat snapshot of one work row, turned into WorkInfo by toWorkInfo. equals, hashCode and toString
 * cover every field.
 */
public final class WorkSpecInfo {
    public final String workId;
    public final WorkInfo.State state;
    public final Data output;
    /**
     * initialDelay goes straight into WorkInfo. It also feeds calculateNextRunTime together with
     * the interval, flex, backoff and enqueue fields.
     */
    public final long initialDelay;
    public final long intervalDuration;
    public final long flexDuration;
    public final Constraints constraints;
    public final int runAttemptCount;
    /**
     * 1 stands for EXPONENTIAL and 2 for LINEAR, matching the order of BackoffPolicy.values().
     */
    public final int backoffPolicy;
    public final long backoffDelayDuration;
    public final long lastEnqueueTime;
    public final int periodCount;
    public final int generation;
    /**
     * Passed unchanged to calculateNextRunTime as its last argument.
     */
    public final long nextScheduleTimeOverride;
    public final int stopReason;
    /**
     * Order matters for equals and hashCode, but toWorkInfo turns the list into a set.
     */
    public final ArrayList tags;
    /**
     * Only element 0 reaches WorkInfo.
     */
    public final ArrayList progress;

    public WorkSpecInfo(String workId, WorkInfo.State state, Data output, long initialDelay, long intervalDuration,
            long flexDuration, Constraints constraints, int runAttemptCount, int backoffPolicy, long backoffDelayDuration,
            long lastEnqueueTime, int periodCount, int generation, long nextScheduleTimeOverride, int stopReason,
            ArrayList tags, ArrayList progress) {
        this.workId = workId;
        this.state = state;
        this.output = output;
        this.initialDelay = initialDelay;
        this.intervalDuration = intervalDuration;
        this.flexDuration = flexDuration;
        this.constraints = constraints;
        this.runAttemptCount = runAttemptCount;
        this.backoffPolicy = backoffPolicy;
        this.backoffDelayDuration = backoffDelayDuration;
        this.lastEnqueueTime = lastEnqueueTime;
        this.periodCount = periodCount;
        this.generation = generation;
        this.nextScheduleTimeOverride = nextScheduleTimeOverride;
        this.stopReason = stopReason;
        this.tags = tags;
        this.progress = progress;
    }

    public final WorkInfo toWorkInfo() {
        ArrayList progress = this.progress;
        // Only the first progress entry is used. An empty list falls back to Data.EMPTY.
        Data progressData = !progress.isEmpty() ? (Data) progress.get(0) : Data.EMPTY;
        // UUID.fromString throws IllegalArgumentException when workId is not a valid UUID string.
        UUID uuid = UUID.fromString(this.workId);
        // Duplicate tags collapse here. For example, a, a, b becomes the set {a, b}.
        HashSet tagsSet = new HashSet<>(this.tags);
        long intervalDuration = this.intervalDuration;
        WorkInfo.PeriodicityInfo periodicityInfo;
        // Zero means one-time work and gives null periodicity. Any other value builds
        // PeriodicityInfo with flexDuration.
        if (intervalDuration != 0L) {
            periodicityInfo = new WorkInfo.PeriodicityInfo(intervalDuration, this.flexDuration);
        } else {
            periodicityInfo = null;
        }
        int runAttemptCount = this.runAttemptCount;
        long initialDelay = this.initialDelay;
        WorkInfo.State state = this.state;
        long nextScheduleTime;
        if (state == WorkInfo.State.ENQUEUED) {
            WorkSpec.Companion companion = WorkSpec.Companion;
            // Inside this branch the state test is always true, so backoff applies exactly when
            // runAttemptCount is above 0. For example, 0 attempts gives false and 2 gives true.
            boolean isBackoffApplied = state == WorkInfo.State.ENQUEUED && runAttemptCount > 0;
            boolean isPeriodic = intervalDuration != 0L;
            // backoffPolicy 1 indexes EXPONENTIAL and 2 indexes LINEAR. Any other code throws
            // ArrayIndexOutOfBoundsException here, but only for enqueued work.
            nextScheduleTime = companion.calculateNextRunTime(isBackoffApplied, runAttemptCount, BackoffPolicy.values()[backoffPolicy - 1], backoffDelayDuration,
                    lastEnqueueTime, periodCount, isPeriodic, initialDelay, this.flexDuration, intervalDuration,
                    nextScheduleTimeOverride);
        } else {
            // States other than ENQUEUED report Long.MAX_VALUE as the next schedule time.
            nextScheduleTime = Long.MAX_VALUE;
        }
        // output and constraints pass through unchanged.
        return new WorkInfo(uuid, state, tagsSet, output, progressData, runAttemptCount, generation, constraints,
                initialDelay, periodicityInfo, nextScheduleTime, stopReason);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WorkSpecInfo)) {
            return false;
        }
        WorkSpecInfo other = (WorkSpecInfo) o;
        // workId and output use null-tolerant Intrinsics.areEqual. constraints, tags and progress
        // call equals directly, so a null in this instance throws NullPointerException.
        if (!Intrinsics.areEqual(workId, other.workId)) {
            return false;
        }
        // WorkInfo.State is an enum, so identity comparison is enough.
        if (state != other.state) {
            return false;
        }
        if (!Intrinsics.areEqual(output, other.output)) {
            return false;
        }
        if (initialDelay != other.initialDelay) {
            return false;
        }
        if (intervalDuration != other.intervalDuration) {
            return false;
        }
        if (flexDuration != other.flexDuration) {
            return false;
        }
        if (!constraints.equals(other.constraints)) {
            return false;
        }
        if (runAttemptCount != other.runAttemptCount) {
            return false;
        }
        if (backoffPolicy != other.backoffPolicy) {
            return false;
        }
        if (backoffDelayDuration != other.backoffDelayDuration) {
            return false;
        }
        if (lastEnqueueTime != other.lastEnqueueTime) {
            return false;
        }
        if (periodCount != other.periodCount) {
            return false;
        }
        if (generation != other.generation) {
            return false;
        }
        if (nextScheduleTimeOverride != other.nextScheduleTimeOverride) {
            return false;
        }
        if (stopReason != other.stopReason) {
            return false;
        }
        // ArrayList equality depends on order, so the same tags in a different order compare
        // unequal.
        if (!tags.equals(other.tags)) {
            return false;
        }
        if (!progress.equals(other.progress)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are mixed in the same order equals checks them, each step using 31. Long fields
        // go through ComposeUtils.hashCombineLong and int fields through CubicMath.combine. A null
        // workId throws NullPointerException here.
        int result = workId.hashCode() * 31;
        int withState = (state.hashCode() + result) * 31;
        int withDurations = ComposeUtils.hashCombineLong(ComposeUtils.hashCombineLong(ComposeUtils.hashCombineLong((output.hashCode() + withState) * 31, 31,
                initialDelay), 31, intervalDuration), 31, flexDuration);
        int withConstraints = (constraints.hashCode() + withDurations) * 31;
        int withAttempts = CubicMath.combine(runAttemptCount, withConstraints, 31);
        int withBackoff = ComposeUtils.hashCombineLong(ComposeUtils.hashCombineLong(CubicMath.combine(backoffPolicy, withAttempts, 31), 31,
                backoffDelayDuration), 31, lastEnqueueTime);
        int withPeriods = CubicMath.combine(periodCount, withBackoff, 31);
        int withGeneration = ComposeUtils.hashCombineLong(CubicMath.combine(generation, withPeriods, 31), 31, nextScheduleTimeOverride);
        int withStopReason = CubicMath.combine(stopReason, withGeneration, 31);
        int withTags = (tags.hashCode() + withStopReason) * 31;
        // The progress hash is added last, with no multiply after it.
        return progress.hashCode() + withTags;
    }

    @Override
    public final String toString() {
        // The printed label is WorkInfoPojo, not the class name.
        StringBuilder builder = new StringBuilder("WorkInfoPojo(id=").append(workId).append(", state=").append(state)
                .append(", output=").append(output).append(", initialDelay=").append(initialDelay)
                .append(", intervalDuration=").append(intervalDuration).append(", flexDuration=").append(flexDuration)
                .append(", constraints=").append(constraints).append(", runAttemptCount=").append(runAttemptCount)
                .append(", backoffPolicy=");
        int backoffPolicy = this.backoffPolicy;
        // Code 1 prints EXPONENTIAL and 2 prints LINEAR. Any other code prints null. For example,
        // 3 gives backoffPolicy=null.
        return builder.append(backoffPolicy != 1 ? backoffPolicy != 2 ? "null" : "LINEAR" : "EXPONENTIAL")
                .append(", backoffDelayDuration=").append(backoffDelayDuration).append(", lastEnqueueTime=")
                .append(lastEnqueueTime).append(", periodCount=").append(periodCount).append(", generation=")
                .append(generation).append(", nextScheduleTimeOverride=").append(nextScheduleTimeOverride)
                .append(", stopReason=").append(stopReason).append(", tags=").append(tags).append(", progress=")
                .append(progress).append(')').toString();
    }
}
