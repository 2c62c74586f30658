package unnamed

/** One day's reading in a program week: a Scripture reference and a short thought on it. */
class Exercise(@JvmField val reference: String, @JvmField val text: String)

/** One week of a workout program: its title (faith and plain wording), its prayer and its seven days. */
class ProgramWeek(
    @JvmField val faithTitle: String,
    @JvmField val title: String,
    @JvmField val prayer: String,
    @JvmField val days: List<Exercise>
)

/**
 * A bundled workout program (WorkoutCatalog.programs): title and description in faith and plain wording,
 * its category, a short line such as the session length, an optional safety note and its weeks of seven days.
 */
class ProgramPlan(
    @JvmField val id: String,
    @JvmField val emoji: String,
    @JvmField val faithTitle: String,
    @JvmField val title: String,
    @JvmField val faithDescription: String,
    @JvmField val description: String,
    @JvmField val category: ProgramCategory,
    @JvmField val subtitle: String,
    @JvmField val safetyNote: String?,
    @JvmField val weeks: List<ProgramWeek>
) {
    /** Seven days for each week. */
    val totalDays: Int
        get() = weeks.size * 7

    /** The last day of each week (7, 14, 21...) is a rest walk. */
    fun isRestDay(day: Int): Boolean = day % 7 == 0
}
