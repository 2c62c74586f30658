package unnamed

/**
 * All fields have defaults, so Kotlin also generates a no-argument constructor.
 */
@DocumentModel
data class SermonReactionDoc(
    val emoji: String = "",
    val at: Long = 0,
)
