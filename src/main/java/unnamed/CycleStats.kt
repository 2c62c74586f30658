package unnamed

/**
 * What the headache log shows against the cycle (CycleInsights.computeStats): how many headache
 * days there are, how many fell in each HeadacheCyclePhase, how many recent cycles there are and how many
 * of them had a headache around the period, how much likelier a headache is around the period
 * than at other times (9.9 when there are none at other times), the average severity and impact
 * around the period and at other times (null with no entries), and the pattern level: 1 fewer
 * than two tracked cycles, 2 two or more cycles with period headaches and none at other times, 3
 * the same with some at other times, 4 the rest.
 */
data class CycleStats(
    @JvmField val entryCount: Int,
    @JvmField val phaseCounts: Map<HeadacheCyclePhase, Int>,
    @JvmField val cycleCount: Int,
    @JvmField val cyclesWithEntry: Int,
    @JvmField val ratio: Double,
    @JvmField val menstrualSeverity: Double?,
    @JvmField val otherSeverity: Double?,
    @JvmField val menstrualImpact: Double?,
    @JvmField val otherImpact: Double?,
    @JvmField val patternLevel: Int,
)
