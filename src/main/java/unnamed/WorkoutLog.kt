package unnamed

/** One workout in the coach log (AppState.coachLog): its day (yyyy-MM-dd), kind and minutes. */
class WorkoutLog(@JvmField val date: String, @JvmField val kind: WorkoutKind, @JvmField val minutes: Int)

/** What a logged workout trained. */
enum class WorkoutKind { STRENGTH, CARDIO, WALK, HIIT, BALANCE, YOGA }
