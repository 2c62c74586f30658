package unnamed

/** One habit-cheer (emoji) doc. */
data class HabitCheerDoc(
    val fromUid: String = "",
    val fromName: String = "",
    val toUid: String = "",
    val emoji: String = "",
    val date: String = "",
    val createdAt: Long = 0
)
