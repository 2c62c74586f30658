package unnamed

/** ACTIVITY_LOG as ActivityLogPruner writes it (ValueMapper3 kind 0). */
object ActivityLog {
    /** Episodes joined by "|", each "KIND,startMs,endMs,startSteps,endSteps"; unreadable ones are skipped. */
    @JvmStatic
    fun parse(raw: String): List<ActivityEpisode> = raw.split("|").mapNotNull { part ->
        val fields = part.split(",")
        if (fields.size != 5) return@mapNotNull null
        val kind = ActivityKind.entries.firstOrNull { it.name == fields[0] } ?: return@mapNotNull null
        val n = fields.drop(1).map { it.toLongOrNull() ?: return@mapNotNull null }
        ActivityEpisode(kind, n[0], n[1], n[2], n[3])
    }
}
