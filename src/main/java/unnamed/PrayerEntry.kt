// The prayer-list entry (a prayer request, or an intention outside faith mode) that AppState.prayerRequests holds.
package unnamed

/** answeredAt is 0 while the entry is open; marking it answered stamps the time and keeps the answer note. */
data class DailyLog(
    @JvmField val id: String,
    val title: String,
    val description: String,
    val createdAt: Long,
    val lastPrayedAt: Long,
    val prayCount: Int,
    val color: String,
    val priority: Int,
    val dateCreated: String,
    val gardenBed: Int,
    val answeredAt: Long = 0L,
    val answerNote: String = "",
) {
    val isAnswered: Boolean get() = answeredAt > 0L
}
