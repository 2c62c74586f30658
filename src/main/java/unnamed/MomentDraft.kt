package unnamed

/**
 * A saved baby moment: its id (which also names its photo file), the baby, the date, a title of
 * at most 60 and a note of at most 200 characters, and whether it is pinned.
 */
data class MomentDraft(
    @JvmField val id: String,
    @JvmField val babyId: String,
    @JvmField val date: String,
    @JvmField val title: String,
    @JvmField val note: String,
    @JvmField val pinned: Boolean,
)
