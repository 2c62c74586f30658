package unnamed

/**
 * One day of the symptom history (SYMPTOM_HISTORY, stored as date~cycleDay~tag,tag): the date,
 * the day of the cycle it fell on (0 when unknown) and the symptoms logged that day.
 */
data class SymptomDay(
    @JvmField val date: String,
    @JvmField val cycleDay: Int,
    @JvmField val symptoms: Set<String>,
)
