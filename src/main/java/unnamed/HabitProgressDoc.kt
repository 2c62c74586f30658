package unnamed

/**
 * Summary of habit progress for a day: `{ date, percent, updatedAt }`.
 */
data class HabitProgressDoc(
    val date: String = "",
    val percent: Int = 0,
    val updatedAt: Long = 0L,
)
