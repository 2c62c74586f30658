package unnamed;

import java.util.List;

/**
 * The running step-guard state that StepGuard keeps in the "step_guard" preferences and
 * StepGuardHasher.computeNextState advances: the last update time, the short and long credit
 * allowances, the open segment (start, steps, credited steps, charging throughout), the closed
 * buckets, whether credit is withheld, and the flagged time windows.
 */
public final class SegmentState {
    public final long lastTimestamp;
    public final double spare;
    public final double spareSmoothed;
    public final long bucketStart;
    public final int bucketSteps;
    public final int bucketCredit;
    public final boolean flag;
    public final List buckets;
    public final boolean withhold;
    public final List windows;

    public SegmentState(long lastTimestamp, double spare, double spareSmoothed, long bucketStart, int bucketSteps,
                        int bucketCredit, boolean flag, List buckets, boolean withhold, List windows) {
        this.lastTimestamp = lastTimestamp;
        this.spare = spare;
        this.spareSmoothed = spareSmoothed;
        this.bucketStart = bucketStart;
        this.bucketSteps = bucketSteps;
        this.bucketCredit = bucketCredit;
        this.flag = flag;
        this.buckets = buckets;
        this.withhold = withhold;
        this.windows = windows;
    }
}
