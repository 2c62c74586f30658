package unnamed

/**
 * A song: id (also its audio asset's name), title, a one-line description, the scripture it draws
 * on, its energy level, its themes from the strongest match down, and its length in seconds.
 */
data class SongInfo(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val description: String,
    @JvmField val reference: String,
    @JvmField val energy: Int,
    @JvmField val themes: List<Theme>,
    @JvmField val durationSeconds: Int,
)
