package unnamed

/** A comment on a testimony, kept under testimonies/{id}/comments. */
data class TestimonyComment(
    val authorKey: String = "",
    val authorName: String = "",
    val anonymous: Boolean = false,
    val text: String = "",
    val createdAt: Long = 0L,
) {
    fun displayName(): String = if (anonymous) "Anonymous" else authorName.ifBlank { "A believer" }
}
