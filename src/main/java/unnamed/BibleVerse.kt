package unnamed

/** A short verse for children (DevotionalContent.verses): its reference and its words. */
data class BibleVerse(
    @JvmField val reference: String,
    @JvmField val text: String,
)
