/*
 * Describes a testimony post; every field has a default, so it can be constructed with no
 * arguments.
 */
package unnamed

data class TestimonyPostDoc(
    val authorKey: String = "",
    val authorName: String = "",
    val anonymous: Boolean = false,
    val type: String = "TESTIMONY",
    val text: String = "",
    val createdAt: Long = 0,
    val prayingCount: Long = 0,
    val commentCount: Long = 0,
    val lastCommentId: String = "",
    val reportCount: Long = 0,
    val flagged: Boolean = false,
    val answered: Boolean = false,
    val answeredNote: String = "",
){
    /**
     * Anonymous overrides any name; a blank authorName gets a fallback.
     */
    fun displayName(): String = if (anonymous) "Anonymous" else authorName.ifBlank { "A believer" }
}
