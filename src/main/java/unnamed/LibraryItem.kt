package unnamed

/** An item of a library category's index (LibraryRepository.parseIndex); audioPath may be blank for premium items. */
data class LibraryItem(
    @JvmField val id: String,
    @JvmField val category: String,
    @JvmField val title: String,
    @JvmField val artist: String,
    @JvmField val tags: String,
    @JvmField val premium: Boolean,
    @JvmField val audioPath: String,
    @JvmField val mime: String,
    @JvmField val bytes: Long,
    @JvmField val replaces: String,
    @JvmField val script: String,
)
