package unnamed

/**
 * A daily check-in: mood, energy, clarity and peace each on 1..5, a note, the symptoms ticked
 * (tags), the goal and reflection written that day, and when it was saved (epoch ms). date is
 * yyyy-MM-dd.
 */
data class CheckIn2 @JvmOverloads constructor(
    @JvmField val date: String,
    @JvmField val mood: Int,
    @JvmField val energy: Int,
    @JvmField val clarity: Int,
    @JvmField val peace: Int,
    @JvmField val note: String,
    @JvmField val tags: Set<String>,
    @JvmField val goal: String,
    @JvmField val reflection: String,
    @JvmField val timestamp: Long,
) {
    /** The night's sleep as the check-in rated it ("great", "okay", "poor"; the headache and correlation insights read it): the stored "s" value, kept as [note]. */
    @JvmField val sleepQuality: String? = note

    /** The mood and the symptoms ticked, under the names the check-in save compares them by (CheckInSaveAction). */
    @JvmField val rating: Int = mood
    @JvmField val details: Set<String> = tags
}
