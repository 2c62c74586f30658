package unnamed

/**
 * A prayer for children (DevotionalContent.prayers): its title, the words, and whether it is one of
 * the free prayers (the first ones listed) rather than one a plan unlocks.
 */
data class KidPrayer(
    @JvmField val title: String,
    @JvmField val text: String,
    @JvmField val free: Boolean,
)
