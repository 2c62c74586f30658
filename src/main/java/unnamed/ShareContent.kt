package unnamed

/**
 * A quote or verse to turn into a shareable image: its text, the title shown under it (a verse
 * reference), and for a verse the translation and its attribution.
 */
data class ShareContent(
    @JvmField val text: String,
    @JvmField val title: String,
    @JvmField val translation: String = "",
    @JvmField val attribution: String = "",
)
