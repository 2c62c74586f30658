package unnamed;

/**
 * What StepGuardHasher reads off the closed buckets: the kind of motion (1 plain, 2 steady cadence,
 * 3 machine-like), the length of the stable tail, the charging buckets of the last day and the
 * continuous active time.
 */
public final class SegmentSummary {
    public final int kind;
    public final int stableCount;
    public final int chargingCount;
    public final long continuousMs;

    public SegmentSummary(int kind, int stableCount, int chargingCount, long continuousMs) {
        this.kind = kind;
        this.stableCount = stableCount;
        this.chargingCount = chargingCount;
        this.continuousMs = continuousMs;
    }
}
