/*
 * Sermon comment record; each field has a default, allowing a no-argument constructor.
 */
package unnamed

data class SermonCommentDoc(
    val uid: String = "",
    val name: String = "",
    val text: String = "",
    val at: Long = 0L,
)
