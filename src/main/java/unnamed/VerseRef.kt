package unnamed

/** A passage: chapter, first and last verse (equal for a single verse), book, and its text. */
data class VerseRef(
    @JvmField val chapter: Int,
    @JvmField val verse: Int,
    @JvmField val verseEnd: Int,
    @JvmField val book: String,
    @JvmField val text: String,
) {
    /** "Book chapter:verse", or "Book chapter:first-last" for a passage of several verses. */
    fun reference(): String =
        if (verseEnd == verse) "$book $chapter:$verse" else "$book $chapter:$verse-$verseEnd"
}
