package unnamed

/** One workout in the coach log (AppState.coachLog, COACH_LOG as JournalUtils.parseReminders reads it): its day (yyyy-MM-dd), id, kind, minutes and when it was logged. */
class WorkoutLog(@JvmField val date: String, @JvmField val id: String, @JvmField val kind: WorkoutKind, @JvmField val minutes: Int, @JvmField val timestamp: Long)

/** What a logged workout trained. */
enum class WorkoutKind { STRENGTH, CARDIO, WALK, HIIT, BALANCE, YOGA }
