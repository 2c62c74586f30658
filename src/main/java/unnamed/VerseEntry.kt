package unnamed

/** A verse to memorize: a short id, its reference and text, and whether only premium unlocks it. */
data class VerseEntry(
    @JvmField val id: String,
    @JvmField val reference: String,
    @JvmField val text: String,
    @JvmField val isPremium: Boolean,
)
