// Names the prayer-list entry goes by in its readers (PrayerItem, answered, isAchieved, prayer) and the list as the pray screen reads it.
package unnamed

typealias PrayerItem = DailyLog

val DailyLog.answered: Boolean get() = isAnswered

/** An intention reached, as the goal wording outside faith mode calls an answered entry. */
val DailyLog.isAchieved: Boolean get() = isAnswered

/** The prayer's words, as the year review quotes them. */
val DailyLog.prayer: String get() = title

val AppState.prayerItems: List<DailyLog> get() = prayerRequests
