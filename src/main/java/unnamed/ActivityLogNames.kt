// The episode helpers and orders ActivityLogPruner (the activity log WalkNotificationScheduler keeps) calls.
package unnamed

/** The activity log's episodes as ActivityLogPruner reads, closes and rewrites them. */
object EpisodeUtils {
    @JvmStatic
    fun parseEpisodes(raw: String): List<ActivityEpisode> = ActivityLog.parse(raw)

    /** The episode ended at [endMs] with the step counter at [endSteps]. */
    @JvmStatic
    fun updateEpisode(episode: ActivityEpisode, endMs: Long, endSteps: Long): ActivityEpisode =
        ActivityEpisode(episode.kind, episode.startMs, endMs, episode.startSteps, endSteps)

    /** Ends every episode still open at [atMs], with the step counter at [steps]: a new activity (or stillness) began. */
    @JvmStatic
    fun closeStaleEpisodes(episodes: MutableList<ActivityEpisode>, atMs: Long, steps: Long) {
        for (i in episodes.indices) {
            if (episodes[i].isOpen()) episodes[i] = updateEpisode(episodes[i], atMs, steps)
        }
    }
}

/** The orders the app sorts by: 1, transition events by time; 2, episodes by start (oldest first); 5, imported journal entries and 24, blood pressure readings, newest first (the lists keep their first entries). */
class ComparatorFactory3(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        1 -> compareValues((a as TransitionEvent).elapsed, (b as TransitionEvent).elapsed)
        2 -> compareValues((a as ActivityEpisode).startMs, (b as ActivityEpisode).startMs)
        5 -> compareValues((b as ImportedRecord).timestamp, (a as ImportedRecord).timestamp)
        24 -> compareValues((b as BpReading).timestamp, (a as BpReading).timestamp)
        else -> throw IllegalArgumentException("order $kind")
    }
}
