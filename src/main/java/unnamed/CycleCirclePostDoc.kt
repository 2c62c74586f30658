package unnamed

/**
 * Every field has a default, so the class has a no-argument constructor.
 */
data class CycleCirclePostDoc(
    val authorUid:  String  = "",
    val authorName: String  = "",
    val text:       String  = "",
    val createdAt:  Long    = 0L,
    val flagged:    Boolean = false,
    val hidden:     Boolean = false,
)
