package unnamed

/** A habit circle joined by its invite code. */
data class HabitJoined(val circleId: String)
