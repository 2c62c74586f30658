/*
 * Holds one partner tip and its cycle details; every field has a default, so a no-argument
 * instance can be built.
 */
package unnamed

data class PartnerDailyTipDoc(
    val tipText: String = "",
    val cyclePhaseLabel: String = "",
    val generatedAt: Long = 0L,
    val sharePredictions: Boolean = false,
    val daysToPeriod: Int = -1,
    val fertileLevel: String = "",
    val pregnancyWeek: Int = 0,
)
