package unnamed

/**
 * A Bible story told for children (DevotionalContent.stories): its title, its emoji, the passage it
 * comes from and the story in a few sentences.
 */
data class BibleStory(
    @JvmField val title: String,
    @JvmField val emoji: String,
    @JvmField val reference: String,
    @JvmField val text: String,
)
