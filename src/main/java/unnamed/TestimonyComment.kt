/*
 * One testimony comment; displayName hides anonymous authors and gives blank names a default.
 */
package unnamed

data class TestimonyCommentDoc(
    val authorKey: String = "", val authorName: String = "",
    val anonymous: Boolean = false, val text: String = "", val createdAt: Long = 0L,
) { fun displayName(): String = if (anonymous) "Anonymous" else authorName.ifBlank { "A believer" } }
